/*
 * Shows a list of DevOPtionsBean options as swipe-menu rows, each with an optional icon, a name
 * and a value field. Rows are built by onCreateContentView and then onCompatCreateViewHolder,
 * which makes the adapter itself the click listener of every row. onBindViewHolder stores the
 * row's position as the item view's tag, and onClick reads that tag back to report the position to
 * the item-click listener. additem, removeItem, refreshData and refreshValues edit the list given
 * to the constructor in place and then notify the view. The intertype given at construction
 * decides whether the name and value fields accept keyboard input.
 */
package cn.com.albelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class ParWireLessAdapter extends SwipeMenuAdapter<ParWireLessAdapter.ParViewHolder> implements View.OnClickListener {
    /**
     * The same list object the caller passed in, so every edit made here is also seen by the
     * caller.
     */
    private ArrayList<DevOPtionsBean> listNames;
    private Context mcontext;
    /**
     * Compared with two literal values on every bind; a match makes the name and value fields
     * read-only in every row.
     */
    private String intertype;
    private String deviceType;

    /**
     * Stays null until setOnItemClickListener is called, and onClick does nothing while it is
     * null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    private SaveEditNameListener saveEditListener;


    public interface SaveEditNameListener {
        void saveEdit(int openPosition, String name);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setSaveEditListener(SaveEditNameListener saveEditListener) {
        this.saveEditListener = saveEditListener;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position written by onBindViewHolder, so this only works on rows that
        // have been bound; a null tag would throw when it is unboxed to int.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * The position must be between 0 and the list size, or ArrayList.add throws before anything is
     * notified.
     */
    public void additem(DevOPtionsBean bean, int position) {
        listNames.add(position, bean);
        notifyItemInserted(position);
        // Later rows are bound again so the positions stored in their tags match the list. For
        // example, inserting at 2 into 5 rows gives size 6, so rows 2 to 5 (count 4) are rebound.
        notifyItemRangeChanged(position, listNames.size() - position);
    }

    /**
     * Positions of later rows shift down by one, so those rows are bound again.
     */
    public void removeItem(int position) {
        listNames.remove(position);
        notifyItemRemoved(position);
        // Example: removing position 1 from 4 rows leaves 3, so rows 1 and 2 (count 2) are
        // rebound.
        notifyItemRangeChanged(position, listNames.size() - position);
    }

    /**
     * Clears the value of row i and redraws only when the value is not already empty; i must be a
     * valid index.
     */
    public void refreshData(int i) {
        if (!TextUtils.isEmpty(listNames.get(i).getControlvalues())) {
            listNames.get(i).setControlvalues("");
            notifyDataSetChanged();
        }
    }

    public void refreshValues(int i, String tvValuesName) {
        // Redraws every row even when the new value equals the old one.
        listNames.get(i).setControlvalues(tvValuesName);
        notifyDataSetChanged();
    }

    public ParWireLessAdapter(ArrayList<DevOPtionsBean> listNames, String intertype, Context mcontext, String deviceType) {
        this.listNames = listNames;
        this.mcontext = mcontext;
        this.intertype = intertype;
        this.deviceType = deviceType;
    }


    @Override
    public int getItemViewType(int position) {
        // The view type comes from the bean, but onCreateContentView inflates the same layout for
        // every type.
        return listNames.get(position).getViewtype();
    }

    public static final int MENU_VIEW_TYPE_NONE = 1;
    public static final int MENU_VIEW = 2;


    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_parwireless_adapter, parent, false);
        return v;
    }

    @Override
    public ParViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {


        // One listener serves all rows; rows are told apart only by the position tag set while
        // binding.
        realContentView.setOnClickListener(this);
        return new ParViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(ParViewHolder holder, final int position) {
        if (holder instanceof ParViewHolder) {
            // A recycled view may still hold a TextWatcher in its tag, and it is detached before
            // setData calls setText, so writing the new row's text does not fire a watcher left
            // over from the earlier row.
            if (holder.tvNameParame.getTag() instanceof TextWatcher) {
                holder.tvNameParame.removeTextChangedListener((TextWatcher) holder.tvNameParame.getTag());
            }
            if (holder.etvalue.getTag() instanceof TextWatcher) {
                holder.etvalue.removeTextChangedListener((TextWatcher) holder.etvalue.getTag());
            }
            holder.setData(listNames.get(position).getControlname(), listNames.get(position).getControlvalues(), listNames.get(position).getControlicon());
            // onClick reads this tag back as the row's position.
            holder.itemView.setTag(position);

            // 无线控制和普通IO口的选项不可编辑
            if (intertype.equals("无线控制") || intertype.equals("普通IO口")) {
                // With no key listener the fields ignore typing. intertype is fixed for the
                // adapter's lifetime, so every row is treated the same and recycled rows never
                // need the listener restored.
                holder.tvNameParame.setKeyListener(null);
                holder.etvalue.setKeyListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return listNames == null ? 0 : listNames.size();
    }

    static class imageWireViewHolder extends RecyclerView.ViewHolder {
        ImageView ivOp;
        TextView tvOpName;
        TextView tvOpValues;

        public imageWireViewHolder(View itemView) {
            super(itemView);
            ivOp = (ImageView) itemView.findViewById(R.id.iv_op_imageview);
            tvOpName = (TextView) itemView.findViewById(R.id.tv_op_name);
            tvOpValues = (TextView) itemView.findViewById(R.id.tv_op_values);
        }

        /**
         * The icon comes first here, while ParViewHolder.setData takes it last.
         */
        public void setData(String icon, String optionsName, String optionsValues) {

            ivOp.setImageResource(UiUtils.getDrawResourceID(icon));
            tvOpName.setText(StringUtils.isEmpty(optionsName) ? "" : optionsName);
            tvOpValues.setText(StringUtils.isEmpty(optionsValues) ? "" : optionsValues);
        }
    }

    static class ParViewHolder extends RecyclerView.ViewHolder {
        TextView tvNameParame;
        EditText etvalue;
        ImageView ivOptionWire;


        public ParViewHolder(View itemView) {
            super(itemView);
            tvNameParame = (TextView) itemView.findViewById(R.id.tv_name_parame_wireless);
            etvalue = (EditText) itemView.findViewById(R.id.tv_values_parame_wireless);
            ivOptionWire = (ImageView) itemView.findViewById(R.id.iv_edit_option_wire);

        }

        /**
         * Maps a fixed set of literal option names to string resources and shows any other name as
         * it is. The value is always rewritten, either with text or with an empty string.
         */
        public void setData(String optionsName, String optionsValues, String optionsIcon) {
            //无线控制选项图标
            if (!TextUtils.isEmpty(optionsIcon)) {
                ivOptionWire.setImageResource(UiUtils.getDrawResourceID(optionsIcon));
                ivOptionWire.setVisibility(View.VISIBLE);
            } else {
                // Hidden for rows without an icon; shown again when a row with an icon is bound.
                ivOptionWire.setVisibility(View.GONE);
            }

            // 选项名称
            if (!TextUtils.isEmpty(optionsName) && optionsName.equals("如果设备不可控，点击恢复网络ID")) {
                // The recovery option is kept to one line and loses its value hint; every other
                // row has its name width capped at 6 ems instead.
                tvNameParame.setMaxLines(1);
                etvalue.setHint("");
            } else {
                tvNameParame.setMaxEms(6);
            }

            if (!TextUtils.isEmpty(optionsName)) {
                // The string switch matches names exactly, using equals; a name that does not
                // match falls to default and is shown unchanged.
                switch (optionsName) {
                    case "通道1":
                        tvNameParame.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_channel1));
                        break;
                    case "通道2":
                        tvNameParame.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_channel2));
                        break;
                    case "通道3":
                        tvNameParame.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_channel3));
                        break;
                    case "如果设备不可控，点击恢复网络ID":
                        tvNameParame.setText(UiUtils.getContext().getResources().getString(R.string.edit_option_recover));
                        break;
                    case "注册设备":
                        tvNameParame.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_registerDev));
                        break;
                    case "开启":
                        tvNameParame.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_open));
                        break;
                    case "关闭":
                        tvNameParame.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_close));
                        break;
                    default:
                        tvNameParame.setText(optionsName);
                        break;
                }
            }
            // 选项的值
            if (!TextUtils.isEmpty(optionsValues)) {
                // Only this exact literal is swapped for the R.string.register text; any other
                // non-empty value is shown unchanged.
                if (optionsValues.equals("已注册")) {
                    etvalue.setText(UiUtils.getContext().getResources().getString(R.string.register));
                } else {
                    etvalue.setText(optionsValues);
                }
            } else {
                // Cleared explicitly so a recycled row does not keep the previous row's value.
                etvalue.setText("");
            }
        }
    }
}
