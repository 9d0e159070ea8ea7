/*
 * Turns a list of server-described form fields into editable widgets, returned as BaseCustomerVew
 * so the caller can add, reset and verify them uniformly. createAllEditViews reads each field's
 * numeric type and delegates to one create method, which applies title, hint, required flag, tag
 * and any saved value. Choice fields fetch their options lazily from the field's URL when the view
 * first needs them. Picture fields each take the next request code from a counter held by this
 * instance, so codes are distinct only among views built by the same creator.
 */
package com.ixralio.zhd.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.luck.picture.lib.entity.LocalMedia;
import com.ixralio.zhd.app.App;
import com.ixralio.zhd.app.HttpHelper;
import com.ixralio.zhd.mvp.bean.PicData;
import com.ixralio.zhd.test.CommonBean;
import com.ixralio.zhd.util.NumFormatUtils;
import com.ixralio.zhd.util.RxUtil;
import com.ixralio.zhd.widget.cus_views.CustomEditTextView;
import com.ixralio.zhd.widget.cus_views.CustomFormSingleViewData;
import com.ixralio.zhd.widget.cus_views.CustomMulitChoiceView;
import com.ixralio.zhd.widget.cus_views.CustomSingleChoiceView;
import com.ixralio.zhd.widget.cus_views.CustomTextFieldView;
import com.ixralio.zhd.widget.cus_views.CustomTimePickView;
import com.ixralio.zhd.widget.cus_views.GetPicturesView;
import com.ixralio.zhd.widget.cus_views.MyLocationView;

import java.util.ArrayList;
import java.util.List;

/**
 * 构造自定义表单视图的类
 */

public class CusFormViewListCreater {

    private Context context;
    /**
     * Next request code for a picture view; it starts at 17 and rises by one per GetPicturesView,
     * so a form with two picture fields gets 17 and 18.
     */
    private int requestCode = 17;

    public CusFormViewListCreater(Context context) {
        this.context = context;
    }

    /**
     * 传入动态数据 生成所有自定义视图(可编辑)
     *
     * @param datas
     * @return
     */
    public List<BaseCustomerVew> createAllEditViews(List<CustomFormSingleViewData> datas) {
        // Returns an empty list for null or empty input; field types other than 1, 2, 5, 6, 7 and
        // 10 produce no view.
        List<BaseCustomerVew> cusViews = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (CustomFormSingleViewData data : datas) {
                //添加临时任务需要显示的提示信息
                if (data.getFieldType().equals("message") && !TextUtils.isEmpty(data.getFieldValue())) {
                    cusViews.add(createTemTaskMessage(data, lp));
                }

                if (data.getType() == null) {
                    continue;
                }
                // type is a numeric string; a non-numeric value throws NumberFormatException and
                // stops building the whole list.
                switch (Integer.parseInt(data.getType())) {
                    case 1:
                        cusViews.add(createEditTextView(data, lp));
                        break;
                    case 5:
                        cusViews.add(createTimePickerView(data, lp));
                        break;
                    case 2:
                        // 参数首位: 0 单选, 1 多选
                        String[] parameter = data.getParameters().split("\\|");
                        if ("0".equals(parameter[0])) {
                            cusViews.add(createSingleChoiceView(data, lp));
                        } else if ("1".equals(parameter[0])) {
                            cusViews.add(createMulitChoiceView(data, lp));
                        }
                        break;
                    case 6:
                        cusViews.add(createLocateView(data, lp));
                        break;
                    case 7:
                        cusViews.add(createGetPicsView(data, lp));
                        break;
                    case 10:
                        cusViews.add(createTextFieldView(data, lp));
                        break;
                }
            }
        }
        return cusViews;
    }

    /**
     * 文本输入框
     *
     * @param data
     * @param lp
     * @return
     */
    public CustomEditTextView createEditTextView(CustomFormSingleViewData data, LinearLayout.LayoutParams lp) {
        CustomEditTextView customEditTextView = new CustomEditTextView(context);
        customEditTextView.setLayoutParams(lp);
        customEditTextView.setTitle(data.getTitle());
        customEditTextView.setHint(data.getHint());
        // Required only when the required string is exactly "1"; null, empty or any other value
        // means optional.
        boolean isRequired = false;
        if (!TextUtils.isEmpty(data.getRequired())) {
            isRequired = data.getRequired().equals(String.valueOf(1));
        }
        // An input length of 0 means unset and falls back to 20 characters; a length of 50 stays
        // 50.
        customEditTextView.setMaxCount(data.getInputLength() == 0 ? 20 : data.getInputLength());
        customEditTextView.updateViewSettings(true, isRequired, InputType.TYPE_CLASS_TEXT, true);
        // Each input widget is tagged with the field's viewId, which identifies it among the
        // generated views; the message view gets no tag.
        customEditTextView.setTag(data.getViewId());

        if (!TextUtils.isEmpty(data.getFieldValue())) {
            customEditTextView.setValue(data.getFieldValue());
        }
        return customEditTextView;
    }

    /**
     * 根据动态数据创建单选择视图
     *
     * @return
     */
    public CustomSingleChoiceView<CommonBean> createSingleChoiceView(CustomFormSingleViewData data, LinearLayout.LayoutParams lp) {
        final CustomSingleChoiceView<CommonBean> customSingleChoiceView = new CustomSingleChoiceView(context);
        customSingleChoiceView.setLayoutParams(lp);
        customSingleChoiceView.setTitle(data.getTitle());
        customSingleChoiceView.setHint(data.getHint());
        // Same required rule as the edit text, written inline: only "1" makes the field required.
        customSingleChoiceView.updateViewSettings(true, (!TextUtils.isEmpty(data.getRequired())) && data.getRequired().equals(String.valueOf(1)));
        // Options are not loaded here; when the view reports it has no adapter data, the listener
        // fetches them from the field's URL and fills the list. With no URL no loader is set.
        if (!TextUtils.isEmpty(data.getUrl())) {
            customSingleChoiceView.setOnNoAdapterDataListener(new CustomSingleChoiceView.OnNoAdapterDataListener() {
                @Override
                public void loadAdapterData(View view) {
                    // The anonymous listener captures this call's data, so each view loads from
                    // its own field's URL.
                    App.getAppComponent().getAppApis().getSelectData(data.getUrl())
                            .compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleHdResult())
                            .subscribe(new CommonSubscriber<List<CommonBean>>(null, "", false) {

                                @Override
                                public void onNext(List<CommonBean> commonBeen) {
                                    customSingleChoiceView.setDataList(commonBeen, true);
                                }
                            });
                }
            });
        }
        customSingleChoiceView.setTag(data.getViewId());
        // The second '|'-separated parameter turns on search when it is "1"; parameters must
        // therefore hold at least two parts, e.g. "0|1".
        customSingleChoiceView.setIsSearchVisible("1".equals(data.getParameters().split("\\|")[1]));
        // A saved value is shown at once as a bean built from the stored id and display name,
        // without waiting for the option list.
        if (!TextUtils.isEmpty(data.getFieldValue())) {
            CommonBean commonBean = new CommonBean();
            commonBean.setId(data.getFieldValue());
            commonBean.setName(data.getFieldValueName());
            customSingleChoiceView.setChoosedData(commonBean);
        }
        return customSingleChoiceView;
    }

    /**
     * 创建多选择视图
     *
     * @param data
     * @param lp
     * @return
     */
    public CustomMulitChoiceView<CommonBean> createMulitChoiceView(CustomFormSingleViewData data, LinearLayout.LayoutParams lp) {
        final CustomMulitChoiceView<CommonBean> customMulitChoiceView = new CustomMulitChoiceView(context);
        customMulitChoiceView.setLayoutParams(lp);
        customMulitChoiceView.setTitle(data.getTitle());
        customMulitChoiceView.setHint(data.getHint());
        customMulitChoiceView.updateViewSettings(true, (!TextUtils.isEmpty(data.getRequired())) && data.getRequired().equals(String.valueOf(1)));
        if (!TextUtils.isEmpty(data.getUrl())) {
            // Loading works as for the single choice view, but the loaded list also re-applies the
            // saved selection, replacing the one set further down.
            customMulitChoiceView.setOnNoAdapterDataListener(new CustomMulitChoiceView.OnNoAdapterDataListener() {
                @Override
                public void loadAdapterData(View view) {
                    App.getAppComponent().getAppApis().getSelectData(data.getUrl())
                            .compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleHdResult())
                            .subscribe(new CommonSubscriber<List<CommonBean>>(null, "", false) {

                                @Override
                                public void onNext(List<CommonBean> commonBeen) {
                                    customMulitChoiceView.setDataList(commonBeen, true);
                                    List<CommonBean> choosedData = new ArrayList();
                                    String fieldValue = data.getFieldValue();
                                    if (!TextUtils.isEmpty(fieldValue)) {
                                        String[] ids = fieldValue.split(",");
                                        for (int i = 0; i < ids.length; i++) {
                                            for (int j = 0; j < commonBeen.size(); j++) {
                                                if (commonBeen.get(j).getId().equals(ids[i])) {
                                                    choosedData.add(commonBeen.get(j));
                                                    // Stop at the first match so each saved id selects
                                                    // at most one option even if the list repeats it.
                                                    break;
                                                }
                                            }
                                        }
                                        customMulitChoiceView.setChoosedData(choosedData);
                                    }
                                }
                            });
                }
            });
        }
        customMulitChoiceView.setTag(data.getViewId());
        customMulitChoiceView.setIsSearchVisible("1".equals(data.getParameters().split("\\|")[1]));


        // Before any loading, the saved ids and names are paired by position to preselect items;
        // fieldValueName must be non-null whenever fieldValue is set.
        String fieldValue = data.getFieldValue();
        String fieldValueName = data.getFieldValueName();
        if (!TextUtils.isEmpty(fieldValue)){
            String[] ids = fieldValue.split(",");
            String[] names = fieldValueName.split(",");
            // Pairing is skipped when the counts differ, e.g. ids "3,7" with the single name "A"
            // leaves nothing preselected until options arrive.
            if (ids.length == names.length){
                List<CommonBean> choosedData = new ArrayList();
                for (int i = 0; i < ids.length; i++) {
                    CommonBean bean = new CommonBean();
                    bean.setId(ids[i]);
                    bean.setName(names[i]);
                    choosedData.add(bean);
                }
                customMulitChoiceView.setChoosedData(choosedData);
                String s = "";
                // Joins the string form of each chosen bean with commas, e.g. two beans give "x,y"
                // where each part is that bean's toString().
                for (int i = 0; i < choosedData.size(); i++) {
                    if (i == 0){
                        s += choosedData.get(i);
                    }else {
                        s += ","+choosedData.get(i);
                    }
                }
                customMulitChoiceView.setText(s);
            }
        }
        return customMulitChoiceView;
    }

    /**
     * 创建时间选择控件
     *
     * @param data
     * @param lp
     * @return
     */
    public CustomTimePickView createTimePickerView(CustomFormSingleViewData data, LinearLayout.LayoutParams lp) {
        CustomTimePickView customTimePickView = new CustomTimePickView(context);
        customTimePickView.setLayoutParams(lp);
        customTimePickView.setTitle(data.getTitle());
        customTimePickView.setHint(data.getHint());
        customTimePickView.updateViewSettings(true, (!TextUtils.isEmpty(data.getRequired())) && data.getRequired().equals(String.valueOf(1)));
        // parameters is a plain number here: "0" picks date only, "1" date and time without
        // seconds, any other number falls back to date; non-numeric text throws.
        switch (Integer.parseInt(data.getParameters())) {
            case 0:
                customTimePickView.setMode(CustomTimePickView.MODE_DATE);
                break;
            case 1:
                customTimePickView.setMode(CustomTimePickView.MODE_FULL_TIME_WITHOUT_SEC);
                break;
            default:
                customTimePickView.setMode(CustomTimePickView.MODE_DATE);

        }
        customTimePickView.setTag(data.getViewId());
        if (!TextUtils.isEmpty(data.getFieldValue())) {
            customTimePickView.setValue(data.getFieldValue());
        }
        return customTimePickView;
    }

    /**
     * 创建定位控件
     *
     * @param data
     * @param lp
     * @return
     */
    public MyLocationView createLocateView(CustomFormSingleViewData data, LinearLayout.LayoutParams lp) {
        MyLocationView myLocationView = new MyLocationView(context);
        myLocationView.setLayoutParams(lp);
        myLocationView.setTitle(data.getTitle());
        // The location view takes no hint or saved value; only title, required flag and tag come
        // from the field.
        myLocationView.setRequired((!TextUtils.isEmpty(data.getRequired())) && data.getRequired().equals(String.valueOf(1)));
        myLocationView.setTag(data.getViewId());
        return myLocationView;
    }

    /**
     * 创建图片控件
     *
     * @param data
     * @param lp
     * @return
     */
    public GetPicturesView createGetPicsView(CustomFormSingleViewData data, LinearLayout.LayoutParams lp) {
        GetPicturesView gPView = new GetPicturesView(context);
        gPView.setLayoutParams(lp);
        boolean isRequried = false;
        if (!TextUtils.isEmpty(data.getRequired())) {
            isRequried = data.getRequired().equals(String.valueOf(1));
        }
        gPView.setTag(data.getViewId());
        gPView.setRequired(isRequried);
        gPView.setTitle(data.getTitle());
        // Post-increment hands out the current code and advances the counter, so each picture view
        // can tell its own result apart.
        gPView.setRequestCode(requestCode++);
        if (!TextUtils.isEmpty(data.getParameters())) {
            // 参数格式: 模式|最大数量|是否可从相册选择
            String[] parameters = data.getParameters().split("\\|");
            if (parameters.length == 3) {
                switch (parameters[0]) {
                    case "0":
                        gPView.setMode(GetPicturesView.MODE_PIC);
                        break;
                    case "1":
                        gPView.setMode(GetPicturesView.MODE_VIDEO);
                        break;
                    default:
                        gPView.setMode(GetPicturesView.MODE_PIC);
                }
                gPView.setMaxCount(NumFormatUtils.stringToInt(parameters[1]));
                gPView.setIsGallery(parameters[2].equals("1"));

            }
        } else {
            // With no parameters the defaults are picture mode, at most 6 items and gallery off.
            gPView.setMode(GetPicturesView.MODE_PIC);
            gPView.setMaxCount(6);
            gPView.setIsGallery(false);

        }
        if (data.getUploads() != null) {
            List<LocalMedia> selectData = new ArrayList<>();
            for (PicData upload : data.getUploads()) {
                LocalMedia localMedia = new LocalMedia();
                // Each saved upload becomes a preselected LocalMedia whose path is BASE_IP
                // followed by the upload's url and whose id is the upload id.
                localMedia.setPath(HttpHelper.BASE_IP + upload.getUrl());
                localMedia.setId(upload.getId());
                selectData.add(localMedia);
            }
            gPView.setSelectList(selectData);
        }
        return gPView;
    }

    /**
     * 创建文本输入框 可输入较多文字
     *
     * @param data
     * @param lp
     * @return
     */
    public CustomTextFieldView createTextFieldView(CustomFormSingleViewData data, LinearLayout.LayoutParams lp) {
        CustomTextFieldView textFieldView = new CustomTextFieldView(context);
        textFieldView.setLayoutParams(lp);
        textFieldView.setTitle(data.getTitle());
        textFieldView.setHint(data.getHint());
        boolean isRequired = false;
        if (!TextUtils.isEmpty(data.getRequired())) {
            isRequired = data.getRequired().equals(String.valueOf(1));
        }
        textFieldView.updateViewSettings(true, isRequired, true);
        // An input length of 0 falls back to 250, larger than the 20 used for single-line text.
        textFieldView.setMaxCount(data.getInputLength() == 0 ? 250 : data.getInputLength());

        textFieldView.setTag(data.getViewId());
        if (!TextUtils.isEmpty(data.getFieldValue())) {
            textFieldView.setValue(data.getFieldValue());
        }
        return textFieldView;
    }

    /**
     * 创建展示临时任务信息的textView
     *
     * @param data
     * @param lp
     * @return
     */
    public TempMessageTextView createTemTaskMessage(CustomFormSingleViewData data, LinearLayout.LayoutParams lp) {
        // Read-only text showing the message field's value; it carries no tag, title or required
        // flag.
        TempMessageTextView tempMessageTextView = new TempMessageTextView(context);
        tempMessageTextView.setLayoutParams(lp);
        tempMessageTextView.setData(data.getFieldValue());
        return tempMessageTextView;
    }
}
