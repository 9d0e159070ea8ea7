/*
 * A form row that lets the user pick one item from a list shown in a dialog and displays the
 * pick's toString as its content text. Tapping the row, when editable, either asks
 * OnNoAdapterDataListener for data (if no list was set) or opens the dialog. Tapping an item
 * stores it, updates the text, notifies OnDataChoosedListener and closes the dialog. An optional
 * search box narrows CommonBean items by name, and verify and reset let a form check and clear the
 * choice.
 */
package com.ixralio.zhd.widget.cus_views;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

public class CustomSingleChoiceView<T> extends LinearLayout implements View.OnClickListener,BaseCustomerVew {
    private ImageView mIVRequired;
    private TextView  mTVTitle;
    private TextView  mTVContent;
    private ImageView mIVGo;
    private boolean   editable = true;
    private boolean   required = false;
    private Dialog    dialog;
    private List<T>   mData;
    private OnNoAdapterDataListener noAdapterDataListener;
    private OnDataChoosedListener   dataChoosedListener;
    private RvAdapter adapter;
    /**
     * The current pick, shown as its toString in the content text; null means nothing is chosen.
     */
    private T         choosedData;
    private int       lastPosition = -1;

    public CustomSingleChoiceView(Context context) {
        super(context);
        init();
    }

    public CustomSingleChoiceView(Context context, AttributeSet attrs) {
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
        // Applies the field defaults, editable and not required, so the required icon starts
        // hidden.
        updateViewSettings(editable,required);
    }

    /**
     * 搜索框是否显示
     */
    private boolean isSearchVisible = false;
    public void setIsSearchVisible(boolean isSearchVisible) {
        this.isSearchVisible = isSearchVisible;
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

    public void setText(String text){
        if (text!=null){
            mTVContent.setText(text);
        }
    }

    public void setOnNoAdapterDataListener(OnNoAdapterDataListener noAdapterDataListener) {
        this.noAdapterDataListener = noAdapterDataListener;
    }

    public void setOnDataChoosedListener(OnDataChoosedListener dataChoosedListener) {
        this.dataChoosedListener = dataChoosedListener;
    }

    /**
     * Null clears both the stored choice and the text; reset relies on this.
     */
    public void setChoosedData(T choosedData){
        this.choosedData = choosedData;
        if (choosedData != null)
            mTVContent.setText(choosedData.toString());
        else mTVContent.setText("");
    }

    /**
     * Keeps the current choice; only the list is replaced.
     */
    public void setDataList(List<T> dataList, boolean show){
        this.mData = dataList;
        if (show)showChooseDialog();
    }

    public List<T> getDataList() {
        return mData;
    }

    public void showChooseDialog(){
        if (mData.size()==0){
            Toast.makeText(getContext(), "暂无可选择数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new dialog is built on every call and kept in this field.
        dialog = new Dialog(getContext(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_list);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);           //此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the screen. Height is set to 65% of the screen only when there are more
        // than eight items, e.g. nine items on a 2000 px screen give 1300 px.
        lp.width = (int) (ScreenUtils.getScreenWidth()*0.8);  //宽高可设置具体大小
        if(mData.size()>8)
            lp.height =(int)(ScreenUtils.getScreenHeight()*0.65);
        lp.dimAmount = 0.3f; //灰度
        window.setAttributes(lp);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RvAdapter adapter = new RvAdapter(R.layout.item_list_dialog,mData);
        recyclerView.setAdapter(adapter);
        // getItem reads from the adapter's current data, so after a search the position indexes
        // the filtered list, not mData.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            lastPosition = position;
            T clickData = adapter.getItem(position);
            // The text and field are updated before the listener is told, so a listener reading
            // getChoosedData sees the new choice.
            setChoosedData(clickData);
            if (dataChoosedListener != null){
                dataChoosedListener.onDataChoosed(this,clickData);
            }
            dialog.dismiss();
        });
        EditText et_search = (EditText) dialog.findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastPosition = -1;
                List<T> filteredData = new ArrayList<>();
                // The loop ends at the first element that is not a CommonBean, so only the leading
                // run of CommonBean items is searched, by case-sensitive substring. An empty query
                // keeps all of them.
                for (int i = 0; i < mData.size() && mData.get(i) instanceof CommonBean; i++) {
                    if (((CommonBean)mData.get(i)).getName().contains(s.toString())){
                        filteredData.add(mData.get(i));
                    }
                }
                // mData itself is untouched, so each keystroke filters the full list again.
                adapter.setNewData(filteredData);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_search.setVisibility(isSearchVisible ? VISIBLE:GONE);
        dialog.show();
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
    public T getChoosedData(){
        return choosedData;
    }

    @Override
    public void onClick(View v) {
        if (editable){
            // The listener gets this view so it can load data, for example through setDataList
            // with show true.
            if(mData == null){
                if (noAdapterDataListener != null)
                    noAdapterDataListener.loadAdapterData(this);
                else Toast.makeText(getContext(), "暂无可选择数据", Toast.LENGTH_SHORT).show();
            }else {
                showChooseDialog();
            }
        }
    }

    @Override
    public boolean verify() {
        // Only a null choice fails; the toast shows the title followed by a cannot-be-empty
        // suffix.
        if (required&&getChoosedData()==null){
            CustomToast.makeText(getContext(), mTVTitle.getText().toString()+"不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void reset() {
        setChoosedData(null);
    }

    public class RvAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public RvAdapter(int layoutResId, @Nullable List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // Every row hides the selection icon and gets the default content colour, so no row is
            // marked as the current choice.
            helper.setVisible(R.id.iv_select,false);
            helper.setTextColor(R.id.itemDialogList_tv_text,ContextCompat.getColor(CustomSingleChoiceView.this.getContext(),R.color.tc_cusview_content));
            helper.setText(R.id.itemDialogList_tv_text,item.toString());
            }

    }
    public interface  OnNoAdapterDataListener{
        //回调此方法就是去获取适配器数据
        void loadAdapterData(View view);
    }
    public interface OnDataChoosedListener{
        /**
         * The choice arrives as Object, so receivers cast it to the view's item type; currentView
         * tells apart several rows sharing one listener.
         */
        void onDataChoosed(View currentView,Object object);
    }
}
