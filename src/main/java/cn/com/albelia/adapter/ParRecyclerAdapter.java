/*
 * Lists device options as swipeable rows of two kinds, chosen by each DevOPtionsBean's view type:
 * an editable name row held by ParViewHolder, and an icon row with a name label and a value held
 * by ImageViewHoler. onCreateContentView inflates the content view, and onCompatCreateViewHolder
 * wraps it in a holder and makes this adapter the row's click listener. onBindViewHolder stores
 * the row position in the item view's tag, and onClick passes that position to the
 * OnRecyclerviewItemClickListener. Edits to a name row go through a per-row TextWatcher that
 * strips emoji and reports the text to SaveEditListener. additem and removeItem change the shared
 * list and rebind every row whose position moves.
 */
package cn.com.albelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.beans.DevOPtionsBean;
import cn.com.albelia.utils.StringUtils;
import cn.com.albelia.utils.UiUtils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;

public class ParRecyclerAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private OnRecyclerviewItemClickListener mlistener = null;
    private ArrayList<DevOPtionsBean> listNames;
    SaveEditListener saveEditListener;
    private SaveEditValuesListener saveEditValuesListener;
    private ValuesListener valuesEditListener;
    private Context mcontext;
    /**
     * Compared against four fixed interface names on every bind; it must not be null, because
     * equals is called on it.
     */
    private String intertype;

    public ParRecyclerAdapter(ArrayList<DevOPtionsBean> listNames, String intertype, Context context) {
        this.listNames = listNames;
        this.mcontext = context;
        this.intertype = intertype;
    }

    @Override
    public void onClick(View v) {
        if (mlistener != null) {
            // The tag is the adapter position stored in onBindViewHolder; it reflects the last
            // bind.
            mlistener.OnItemClickListener(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerviewItemClickListener listener) {
        mlistener = listener;
    }


    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TEXT_TYPE) {
            View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_parameterdev, parent, false);
            return itemView1;

        } else if (viewType == ITEM_IMAGE_TYPE) {
            View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_image, parent, false);
            return itemView2;
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TEXT_TYPE) {
            // Rows of both types report clicks to onClick, which reads the position from the item
            // view's tag.
            realContentView.setOnClickListener(this);
            holder = new ParViewHolder(realContentView);
        } else if (viewType == ITEM_IMAGE_TYPE) {
            realContentView.setOnClickListener(this);
            holder = new ImageViewHoler(realContentView);
        }

        return holder;
    }


    public void setSaveEditListener(SaveEditListener editTextListener) {
        saveEditListener = editTextListener;
    }

    public void setSaveEditValuesListener(SaveEditValuesListener editValuesListener) {
        saveEditValuesListener = editValuesListener;
    }

    //获取输入框值回调接口
    public void setValuesListener(ValuesListener editValuesListener) {
        valuesEditListener = editValuesListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ParViewHolder) {
            // A recycled holder still carries the watcher from its previous bind. Removing it
            // keeps old watchers from piling up and reporting edits under an earlier position.
            if (((ParViewHolder) viewHolder).tvNameParame.getTag() instanceof TextWatcher) {
                ((ParViewHolder) viewHolder).tvNameParame.removeTextChangedListener((TextWatcher) ((ParViewHolder) viewHolder).tvNameParame.getTag());
            }
            // Read back by onClick when the row is tapped.
            viewHolder.itemView.setTag(position);
            ((ParViewHolder) viewHolder).setData(listNames.get(position).getControlname(), listNames.get(position).getControlvalues());
            // For these four interface types the value view takes no key input and shows no hint.
            if (intertype.equals("红外发射IR口") || intertype.equals("RS-232") || intertype.equals("RS-485") || intertype.equals("HDBaset COM")) {
                ((ParViewHolder) viewHolder).etvalue.setKeyListener(null);
                ((ParViewHolder) viewHolder).etvalue.setHint("");
            }

            final RecyclerView.ViewHolder holder = viewHolder;
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only the inserted part is checked. For example, inserting 2 chars at index 3
                    // gives start 3 and count 2, so subSequence(3, 5) is checked.
                    CharSequence inputStr = s.subSequence(start, start + count);
                    // A deletion has count 0 and skips the check. After any insertion the caret
                    // moves to the end of the text, which also places it correctly after emoji are
                    // removed.
                    if (count != 0) {
                        if (StringUtils.isEmoji(inputStr.toString())) {
                            // The whole field is replaced with its emoji-free text. That setText
                            // runs this watcher's callbacks again for the filtered text, so
                            // afterTextChanged reports the filtered value.
                            UiUtils.showToast("不能输入表情");
                            ((ParViewHolder) holder).tvNameParame.setText(removeEmoji(s));
                        }
                        ((ParViewHolder) holder).tvNameParame.setSelection(((ParViewHolder) holder).tvNameParame.getText().toString().length());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reports the full text on every change, under the position captured at this
                    // bind. A SaveEditListener must be set before the first edit, because it is
                    // called here without a null check.
                    saveEditListener.SaveEdit(position, s.toString());

                }
            };
            ((ParViewHolder) viewHolder).tvNameParame.setTag(watcher);
            ((ParViewHolder) viewHolder).tvNameParame.addTextChangedListener(watcher);
        } else if (viewHolder instanceof ImageViewHoler) {
            ((ImageViewHoler) viewHolder).itemView.setTag(position);
            // Applies the same read-only rule to the icon row's value view.
            if (intertype.equals("红外发射IR口") || intertype.equals("RS-232") || intertype.equals("RS-485") || intertype.equals("HDBaset COM")) {
                ((ImageViewHoler) viewHolder).etValOptEdit.setKeyListener(null);
                ((ImageViewHoler) viewHolder).etValOptEdit.setHint("");
            }
            ((ImageViewHoler) viewHolder).setData(listNames.get(position).getControlicon(),
                    listNames.get(position).getControlname(),
                    listNames.get(position).getControlvalues(),intertype);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Must be ITEM_TEXT_TYPE or ITEM_IMAGE_TYPE, because those are the only types the two
        // create methods build.
        return listNames.get(position).getViewtype();
    }

    public static final int ITEM_TEXT_TYPE = 0;
    public static final int ITEM_IMAGE_TYPE = -1;

    /*
    * 去除字符串中的表情字符
    * */
    final String removeEmoji(CharSequence cs) {
        // Builds the result one char at a time and keeps only the chars that isEmojiCharacter does
        // not flag. An emoji stored as a surrogate pair loses both halves, since each half lies
        // between 0xD800 and 0xDFFF, outside every allowed range.
        String outStr = "";
        for (int i = 0; i < cs.length(); i++) {
            char tmpChar = cs.charAt(i);
            if (!isEmojiCharacter(tmpChar)) {
                outStr += tmpChar;
            }
        }
        return outStr;
    }

    private boolean isEmojiCharacters(CharSequence cs) {
        boolean iscontentEmoji = false;
        for (int i = 0; i < cs.length(); i++) {
            char tmpChar = cs.charAt(i);
            if (isEmojiCharacter(tmpChar)) {
                iscontentEmoji = true;
                break;
            }
        }
        return iscontentEmoji;
    }

    /**
     * Flags any char outside the allowed set: 0x0, tab, line feed, carriage return, 0x20 to 0xD7FF
     * except 0x263A, and 0xE000 to 0xFFFD. For example, 'A' (0x41) is not flagged, while the
     * control char 0x1, the surrogate 0xD83D and 0x263A itself are flagged.
     */
    public static boolean isEmojiCharacter(char codePoint) {
        return !((codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF) && (codePoint != 0x263A)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }

    /**
     * Rebinds from the insert point to the end so later rows pick up their new positions in tags
     * and watchers. For example, with 5 items after inserting at 2, notifyItemRangeChanged(2, 3)
     * covers rows 2 to 4.
     */
    public void additem(DevOPtionsBean name, int position) {
        listNames.add(position, name);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, listNames.size() - position);
    }

    /**
     * Positions of later rows shift down by one, so those rows are bound again.
     */
    public void removeItem(int position) {
        listNames.remove(position);
        notifyItemRemoved(position);
        // For example, with 6 items, removing position 2 leaves 5, and notifyItemRangeChanged(2,
        // 3) rebinds rows 2 to 4.
        notifyItemRangeChanged(position, listNames.size() - position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listNames == null ? 0 : listNames.size();
    }

    static class ParViewHolder extends RecyclerView.ViewHolder {
        EditText tvNameParame;
        TextView etvalue;

        public ParViewHolder(View itemView) {
            super(itemView);
            tvNameParame = (EditText) itemView.findViewById(R.id.tv_name_parame);
            etvalue = (TextView) itemView.findViewById(R.id.et_num_parame);
        }

        /**
         * A null or empty name shows as blank. The fixed learned-marker value is replaced by its
         * localized string, and any other value is shown as it is.
         */
        public void setData(String name, String values) {
            tvNameParame.setText(TextUtils.isEmpty(name) ? "" : name);
            if (!TextUtils.isEmpty(values) && values.equals("已学习")) {
                etvalue.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_studay));
            } else {
                etvalue.setText(TextUtils.isEmpty(values) ? "" : values);
            }
        }
    }

    static class ImageViewHoler extends RecyclerView.ViewHolder {
        private final ImageView ivOptEdit;
        private final TextView tvNameOptEdit;
        private final TextView etValOptEdit;

        public ImageViewHoler(View itemView) {
            super(itemView);
            ivOptEdit = (ImageView) itemView.findViewById(R.id.iv_edit_option);
            tvNameOptEdit = (TextView) itemView.findViewById(R.id.tv_name_options_edit);
            etValOptEdit = (TextView) itemView.findViewById(R.id.et_val_opt_edit);
        }

        /**
         * The name must not be null for the switch. Each known fixed name maps to a localized
         * label, any other name is shown unchanged, and every label is wrapped in parentheses.
         */
        public void setData(String icon, String name, String values,String intertype) {
            ivOptEdit.setImageResource(UiUtils.getDrawResourceID(icon));
            //对名字进行判断，判断后设置名字
            switch (name) {
                case "输入":
                    tvNameOptEdit.setText("(" + UiUtils.getContext().getResources().getString(R.string.edit_options_input) + ")");
                    break;
                case "开启":
                    tvNameOptEdit.setText("(" + UiUtils.getContext().getResources().getString(R.string.edit_options_open) + ")");
                    break;
                case "设置":
                    tvNameOptEdit.setText("(" + UiUtils.getContext().getResources().getString(R.string.edit_options_set) + ")");
                    break;
                case "返回":
                    tvNameOptEdit.setText("(" + UiUtils.getContext().getResources().getString(R.string.edit_options_back) + ")");
                    break;
                case "关闭":
                    tvNameOptEdit.setText("(" + UiUtils.getContext().getResources().getString(R.string.edit_options_close) + ")");
                    break;
                case "上键":
                    tvNameOptEdit.setText("(" + UiUtils.getContext().getResources().getString(R.string.edit_options_keyUp) + ")");
                    break;
                case "下键":
                    tvNameOptEdit.setText("(" + UiUtils.getContext().getResources().getString(R.string.edit_options_keyDown) + ")");
                    break;
                case "左键":
                    tvNameOptEdit.setText("(" + UiUtils.getContext().getResources().getString(R.string.edit_options_keyLeft) + ")");
                    break;
                case "右键":
                    tvNameOptEdit.setText("(" + UiUtils.getContext().getResources().getString(R.string.edit_options_keyRight) + ")");
                    break;
                case "频道加":
                    tvNameOptEdit.setText("(" + UiUtils.getContext().getResources().getString(R.string.edit_options_channelPlus) + ")");
                    break;
                case "频道减":
                    tvNameOptEdit.setText("(" + UiUtils.getContext().getResources().getString(R.string.edit_options_channelMinus) + ")");
                    break;
                case "音量加":
                    tvNameOptEdit.setText("(" + UiUtils.getContext().getResources().getString(R.string.edit_options_soundPlus) + ")");
                    break;
                case "音量减":
                    tvNameOptEdit.setText("(" + UiUtils.getContext().getResources().getString(R.string.edit_options_soundMinus) + ")");
                    break;
                case "确定":
                    tvNameOptEdit.setText("(" + UiUtils.getContext().getResources().getString(R.string.enter) + ")");
                    break;
                default:
                    tvNameOptEdit.setText("(" + name + ")");
                    break;
            }
            //判断获取的值
            if (TextUtils.isEmpty(values)) {
                etValOptEdit.setText("");
                etValOptEdit.setHint(UiUtils.getContext().getResources().getString(R.string.edit_options_notset));
                etValOptEdit.setHintTextColor(UiUtils.getContext().getResources().getColor(R.color.list_albelia_number_text));
            } else {
                if (values.equals("已学习")) {
                    etValOptEdit.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_studay));
                } else {
                    etValOptEdit.setText(values);
                }
                etValOptEdit.setTextColor(UiUtils.getContext().getResources().getColor(R.color.black));
            }

        }
    }

    //修改
    public interface SaveEditListener {
        /**
         * Called from each name row's watcher with the row position and the full text.
         */
        void SaveEdit(int position, String strname);
    }

    //修改
    public interface SaveEditValuesListener {
        void SaveEditName(int position, String strname);
    }

    //点击事件
    public interface OnRecyclerviewItemClickListener {
        void OnItemClickListener(View view, int position);
    }

    //获取输入框里面的值
    public interface ValuesListener {
        void getEditValues(int postion, String values);
    }
}
