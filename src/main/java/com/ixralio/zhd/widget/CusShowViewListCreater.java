/*
 * Builds read-only views for detail screens from a list of items, choosing a picture view when an
 * item has an uploads list and a label/value text view otherwise. Returns an empty list for null
 * or empty input.
 */
package com.ixralio.zhd.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixralio.zhd.mvp.bean.ViewShowData;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.构造 不可编辑视图类(用于生成展示具体任务信息、工单信息)
 * 2.把图片和普通文字视图 统一生成.
 */

public class CusShowViewListCreater {

    private Context context;

    public CusShowViewListCreater(Context context) {
        this.context = context;
    }

    /**
     * 生成展示详细信息view
     *
     * @param datas
     * @return
     */
    public List<BaseCustomerVew> createAllShowViews(List<ViewShowData.ItemData> datas) {
        List<BaseCustomerVew> cusViews = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (ViewShowData.ItemData data : datas) {
                // Any non-null uploads list, even an empty one, selects the picture view.
                if (data.getUploads()!=null){
                    cusViews.add(createShowPicView(data, lp));
                }else {
                    cusViews.add(createShowTextView(data, lp));
                }
            }
        }
        return cusViews;
    }


    public ShowTextView createShowTextView(ViewShowData.ItemData data, LinearLayout.LayoutParams lp) {
        ShowTextView showTextView = new ShowTextView(context);

        // The display name wins over the raw value when present, e.g. value "3" with name "Done"
        // shows "Done"; the raw value is used only when the name is null.
        if (data.getFieldValueName() == null) {
            showTextView.setData(data.getFieldLabel(), data.getFieldValue());
        } else {
            showTextView.setData(data.getFieldLabel(), data.getFieldValueName());
        }

        return showTextView;
    }

    public ShowPicView createShowPicView(ViewShowData.ItemData data, LinearLayout.LayoutParams lp) {
        ShowPicView showPicView = new ShowPicView(context);
        showPicView.setData(data.getFieldLabel(), data.getUploads());
        return showPicView;
    }
}
