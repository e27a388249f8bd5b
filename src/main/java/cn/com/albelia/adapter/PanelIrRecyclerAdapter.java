/*
 * Shows a list of interface entries as rows of text, each bound from an IrPanelBeans item in the
 * list passed to the constructor. onBindViewHolder replaces five fixed interface names with
 * localized string resources and picks each row's text colour. It also wires a row click that
 * records the clicked position, rebinds every row and then forwards the click to the registered
 * OnItemClickLitener. The listener must be set before rows are bound, because a click handler is
 * attached only when one is present at bind time.
 */
package cn.com.albelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.beans.IrPanelBeans;
import cn.com.albelia.utils.UiUtils;

import java.util.ArrayList;

public class PanelIrRecyclerAdapter extends RecyclerView.Adapter<PanelIrRecyclerAdapter.MyViewHolder> {

    /**
     * The adapter keeps the caller's list reference, so later changes to it reach the screen only
     * after a notify call.
     */
    private ArrayList<IrPanelBeans> list;
    private LayoutInflater inflater;
    private Context mContext;

    public PanelIrRecyclerAdapter(Context context, ArrayList<IrPanelBeans> listNames) {
        this.mContext = context;
        this.list = listNames;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_ir_panel, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Read at bind time: rows bound while this is null get no click handler until they are bound
     * again.
     */
    OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Layout position of the last clicked row; it starts at -1, which no row position matches.
     */
    int pos=-1;
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int positions) {
        // The name must not be null, because a Java switch on a null String throws
        // NullPointerException.
        String data = list.get(positions).getIntername();
        //对接口名称进行判断，若和以下固定的接口名一样就调用strings文件中对应的值
        switch (data) {
            case "接口组一":
                holder.mTvIrPanel.setText(UiUtils.getContext().getResources().getString(R.string.intername_port1));
                break;
            case "接口组二":
                holder.mTvIrPanel.setText(UiUtils.getContext().getResources().getString(R.string.intername_port2));
                break;
            case "接口组三":
                holder.mTvIrPanel.setText(UiUtils.getContext().getResources().getString(R.string.intername_port3));
                break;
            case "接口组四":
                holder.mTvIrPanel.setText(UiUtils.getContext().getResources().getString(R.string.intername_port4));
                break;
            case "HDBaset":
                holder.mTvIrPanel.setText(UiUtils.getContext().getResources().getString(R.string.intername_hdbaset));
                break;
            default:
                holder.mTvIrPanel.setText(data);
                break;
        }
        if (pos != positions) {
            holder.mTvIrPanel.setTextColor(mContext.getResources().getColor(R.color.list_text_title));
        } else {
            holder.mTvIrPanel.setTextColor(mContext.getResources().getColor(R.color.text_right_dialog));
        }
        //根据条目的选中状态设置文字颜色
        if (list.get(positions).isCheck()) {
            holder.mTvIrPanel.setTextColor(mContext.getResources().getColor(R.color.text_right_dialog));
        } else {
            holder.mTvIrPanel.setTextColor(mContext.getResources().getColor(R.color.list_text_title));
        }
        if (mOnItemClickLitener != null) {
            holder.rvBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read when the click happens rather than taken from the bind-time position,
                    // so it stays correct after rows shift.
                    pos = holder.getLayoutPosition();
                    // Rebinds every row, so each row sets its colour again before the callback
                    // runs.
                    notifyDataSetChanged();
                    mOnItemClickLitener.onItemClick(holder.mTvIrPanel, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rvBg;
        TextView mTvIrPanel;
        public MyViewHolder(View view) {
            super(view);
            rvBg = (RelativeLayout) view.findViewById(R.id.rl_item_ir_panel);
            mTvIrPanel = (TextView) view.findViewById(R.id.tv_item_ir_panel);
        }
    }

    //回调监听
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
