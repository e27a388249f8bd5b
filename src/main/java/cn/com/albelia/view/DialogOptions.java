/*
 * Picker dialog with one option wheel plus submit and cancel buttons, built on BasePickerView. The
 * constructor inflates the wheel layout into the inherited contentContainer, tags the two buttons
 * and wraps the wheel view in a WheelOptions, which the setters then configure. On submit, the
 * current item is read from the wheel and passed to the registered listener before the dialog
 * closes.
 */
package cn.com.albelia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.greendao.gen.PhyInterInfoDao;

import java.util.ArrayList;

public class DialogOptions<T> extends BasePickerView implements View.OnClickListener {
    private View btnSubmit,btnCancel;
    private TextView tvTitle;
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private int[] optionsCurrentItems;
    private final WheelOptions mWheelOptions;

    private OnOptionsSelectListener optionsSelectListener;
    private Context mcontext;
    private ArrayList<String> list;

    private String intertype;
    private PhyInterInfoDao phyInterInfoDao;

    public DialogOptions(Context context,ArrayList<String> list) {
        super(context);
        mcontext = context;
        this.list = list;
        LayoutInflater.from(context).inflate(R.layout.dialog_wheel, contentContainer);

        // -----确定和取消按钮
        btnSubmit = findViewById(R.id.btnSubmit);
        // The tags let the shared onClick tell the two buttons apart without comparing view ids.
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle=(TextView)findViewById(R.id.tvTitle);

        //选项滚轮
        View optionspicker = findViewById(R.id.wv_options);
        // Created once here; every picker setter below delegates straight to this object.
        mWheelOptions = new WheelOptions(optionspicker);


    }


    public void setPicker(ArrayList<String> Options) {
        mWheelOptions.setPicker(Options);
    }

    public void setSelectOptions(int Option) {
        mWheelOptions.setCurrentItems(Option);
    }


    public void setLabels(String label){
        mWheelOptions.setLabels(label);
    }


    public void setCyclic(boolean cyclic){
        mWheelOptions.setCyclic(cyclic);
    }

    /**
     * Calls the base implementation first, then also keeps the type and dao on this dialog.
     */
    @Override
    public void setItemType(String type, PhyInterInfoDao dao) {
        super.setItemType(type, dao);
        this.intertype = type;
        this.phyInterInfoDao = dao;
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        // Cancel closes without notifying anyone; any other tagged view is handled as submit.
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
        } else {
            if (optionsSelectListener != null) {
                // The wheel is read only when a listener is set, and only the first entry of the
                // returned array is forwarded.
                optionsCurrentItems=mWheelOptions.getCurrentItems();
                optionsSelectListener.onOptionsSelect(optionsCurrentItems[0]);
            }
            // Dismisses after the callback, whether or not a listener was set.
            dismiss();
        }
    }
    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }
    public void setTitle(String title){
        tvTitle.setText(title);
    }

    /**
     * Receives the first current item from the wheel when the user submits.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1);
    }




}
