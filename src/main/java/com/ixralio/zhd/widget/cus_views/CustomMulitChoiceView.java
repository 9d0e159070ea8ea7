/*
 * A form row that lets the user pick several items from a list in a dialog and shows the picks,
 * joined by commas, as its content text. Tapping the row, when editable, either asks
 * OnNoAdapterDataListener to supply data (if no list was set) or opens the dialog. Inside the
 * dialog each checkbox toggle updates choosedData and the text at once. The cross button dismisses
 * and clears every choice, while the tick only dismisses, keeping them; verify lets a form reject
 * an empty selection when required.
 */
package com.ixralio.zhd.widget.cus_views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixralio.zhd.R;
import com.ixralio.zhd.test.CommonBean;
import com.ixralio.zhd.widget.BaseCustomerVew;
import com.ixralio.zhd.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class CustomMulitChoiceView<T> extends LinearLayout implements View.OnClickListener,BaseCustomerVew{
    private ImageView mIVRequired;
    private TextView  mTVTitle;
    private TextView  mTVContent;
    private ImageView mIVGo;
    /**
     * editable gates onClick; required shows the marker icon and makes verify demand at least one
     * choice.
     */
    private boolean   editable = true;
    private boolean   required = false;
    /**
     *搜索框是否显示
     */
    private boolean   isSearchVisible;
    /**
     * Null until setDataList is called; onClick uses null to decide whether to ask the listener
     * for data.
     */
    private List<T> mData;
    private OnNoAdapterDataListener listener;
    /**
     * Live selection: adapter checkboxes add to and remove from this list directly, and reset
     * clears it in place.
     */
    private List<T> choosedData;


    public CustomMulitChoiceView(Context context) {
        super(context);
        init();
    }

    public CustomMulitChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_single_choice,null);
        mTVTitle = (TextView) view.findViewById(R.id.customSingleChoiceView_tv_title);
        mIVRequired = (ImageView) view.findViewById(R.id.customSingleChoiceView_iv_required);
        mTVContent = (TextView) view.findViewById(R.id.customSingleChoiceView_tv_text);
        mIVGo = (ImageView) view.findViewById(R.id.customSingleChoiceView_iv_go);
        view.findViewById(R.id.ll_select).setOnClickListener(this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view,params);
        // Default state is editable and not required, so the required icon starts hidden.
        updateViewSettings(true,false);
        choosedData = new ArrayList<>();
    }
    public void updateViewSettings(boolean editable, boolean required) {
        this.editable = editable;
        this.required = required;
        if (required){
            mIVRequired.setVisibility(VISIBLE);
        }else {
            mIVRequired.setVisibility(GONE);
        }
    }

    public void setIsSearchVisible(boolean isSearchVisible) {
        this.isSearchVisible = isSearchVisible;
    }

    public void setHint(String hint){
        if (hint!=null){
            mTVContent.setHint(hint);
        }
    }
    public void setTitle(String title){
        if (title!=null){
            mTVTitle.setText(title);
        }
    }


    public void setText(String text){
        if (text!=null){
            mTVContent.setText(text);
        }
    }

    /**
     * Stores the caller's list itself, not a copy, so later toggles and reset change that list.
     * The text is each item's toString joined by commas, e.g. [A, B] shows A,B.
     */
    public void setChoosedData(List<T> choosedData) {
        this.choosedData = choosedData;
        mTVContent.setText(TextUtils.join(",", choosedData));
    }

    public List<T> getChoosedData(){
        return choosedData;
    }

    public void setOnNoAdapterDataListener(OnNoAdapterDataListener listener) {
        this.listener = listener;
    }

    /**
     * 设置数据并清空已选数据，show 为 true 时直接显示选择对话框
     * @param dataList 可选数据
     * @param show 是否立即显示选择对话框
     */
    public void setDataList(List<T> dataList, boolean show){
        this.mData = dataList;
        if (choosedData!=null){
            choosedData.clear();
        }
        mTVContent.setText("");
        if (show)showChooseDialog();
    }

    public void showChooseDialog(){
        if (mData.size()==0){
            Toast.makeText(getContext(), "暂无可选择数据", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(getContext(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_multi_list);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);           //此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the screen, e.g. 864 px on a 1080 px screen. Height is set to 65% of the
        // screen only past eight items, e.g. 1300 px on a 2000 px screen; otherwise the window
        // keeps its default height.
        lp.width = (int) (ScreenUtils.getScreenWidth()*0.8);  //宽高可设置具体大小
        if(mData.size()>8)
            lp.height =(int)(ScreenUtils.getScreenHeight()*0.65);
        lp.dimAmount = 0.3f; //灰度
        window.setAttributes(lp);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);


        TextView iv_wrong = (TextView) dialog.findViewById(R.id.iv_wrong);
        TextView iv_right = (TextView) dialog.findViewById(R.id.iv_right);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built on mData itself, so the full list shows until a search replaces it.
        RvAdapter adapter = new RvAdapter(R.layout.item_multi_dialog,mData);
        recyclerView.setAdapter(adapter);
        // Tapping a row flips its checkbox, which fires the listener set in convert, so row taps
        // and direct checkbox taps update the selection the same way.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
          CheckBox checkBox = (CheckBox) view.findViewById(R.id.itemDialogList_cb_checkBox);
            checkBox.setChecked(!checkBox.isChecked());
        });

        // Cancel clears the whole selection, including picks made before this dialog opened, since
        // choices are applied as they are toggled.
        iv_wrong.setOnClickListener(v -> {
            dialog.dismiss();
            this.reset();
        });
        iv_right.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(true);

        EditText et_search = (EditText) dialog.findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<T> filteredData = new ArrayList<>();
                // The loop stops at the first element that is not a CommonBean, so only the
                // leading run of CommonBean items is searched. Matching is a case-sensitive
                // substring test, and an empty query keeps every such item.
                for (int i = 0; i < mData.size() && mData.get(i) instanceof CommonBean; i++) {
                    if (((CommonBean)mData.get(i)).getName().contains(s.toString())){
                        filteredData.add(mData.get(i));
                    }
                }
                // Checked states survive filtering because convert reads them from choosedData.
                adapter.setNewData(filteredData);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_search.setVisibility(isSearchVisible ? VISIBLE:GONE);
      dialog.show();
        // The dismiss listener is attached only if it was set before this dialog is shown.
        if (onDialogDismissListener != null){
            dialog.setOnDismissListener(onDialogDismissListener);
        }
    }


    @Override
    public void onClick(View view) {
    if (editable){
        // The listener gets this view so it can load data, for example through setDataList with
        // show true.
        if(mData == null){
            if (listener!=null)
                listener.loadAdapterData(this);
            else Toast.makeText(getContext(), "暂无可选择数据", Toast.LENGTH_SHORT).show();
        }else {
            showChooseDialog();
        }
    }
    }

    @Override
    public boolean verify() {
        // A null or empty selection counts as missing; the toast shows the title followed by a
        // cannot-be-empty suffix.
        if (required&&(getChoosedData()==null||getChoosedData().size()==0)){
            CustomToast.makeText(getContext(), mTVTitle.getText().toString()+"不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void reset() {
        choosedData.clear();
        mTVContent.setText("");
    }

    public class RvAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public RvAdapter(int layoutResId, @Nullable List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            TextView textView = (TextView) helper.getView(R.id.itemDialogList_tv_text);
            CheckBox checkBox = (CheckBox) helper.getView(R.id.itemDialogList_cb_checkBox);
            // The listener is removed before setChecked so that restoring a recycled row's state
            // does not add items to or remove them from choosedData.
            checkBox.setOnCheckedChangeListener(null);
            textView.setText(item.toString());
            checkBox.setChecked(choosedData != null && choosedData.contains(item));
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // contains and remove rely on the item's equals, and the contains check keeps
                // duplicates out.
                if(isChecked&&!choosedData.contains(item)){
                    choosedData.add(item);
                }else if (!isChecked&&choosedData.contains(item)){
                    choosedData.remove(item);
                }
                // Rebuilds the text from scratch: picks A and B first give A,B, and the last comma
                // is then removed to leave A,B. With no picks the text becomes empty.
                StringBuilder sb = new StringBuilder();
                //拼接前部分全部加","
                for (T s : choosedData) {
                    sb.append(s.toString());
                    sb.append(",");
                }
                //如果拼接后不是空，再移除最后一个","
                if (!TextUtils.isEmpty(sb.toString()))
                    sb.deleteCharAt(sb.lastIndexOf(","));
                mTVContent.setText(sb.toString());
            });
        }
    }

    private DialogInterface.OnDismissListener onDialogDismissListener;

    public void setOnDialogDismissListener(DialogInterface.OnDismissListener onDismissListener){
        onDialogDismissListener = onDismissListener;
    }
    /**
     * Called from onClick when no data list has been set.
     */
    public interface  OnNoAdapterDataListener{
        //回调此方法就是去获取适配器数据
        void loadAdapterData(View view);
    }

}
