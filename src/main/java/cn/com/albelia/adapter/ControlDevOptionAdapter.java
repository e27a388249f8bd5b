/*
 * Lists InterInfoBean configuration names as a single-choice list, drawing the chosen row gray and
 * all others white. The selection lives in pos. A click updates pos, redraws every row with
 * notifyDataSetChanged and then calls the OnItemClickLitener with the new position.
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
import cn.com.albelia.beans.InterInfoBean;

import java.util.ArrayList;

public class ControlDevOptionAdapter extends RecyclerView.Adapter<ControlDevOptionAdapter.ControlViewHolder> {
    /**
     * Selected row position; -1 means nothing is selected, so every row starts white.
     */
    int pos=-1;
    private ArrayList<InterInfoBean> lists;
    private Context mcontext;

    public ControlDevOptionAdapter(Context mcontext, ArrayList<InterInfoBean> lists) {
        this.lists = lists;
        this.mcontext=mcontext;
    }

    @Override
    public ControlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_controldev, parent, false);
        return new ControlViewHolder(view);
    }
    OnItemClickLitener mOnItemClickLitener;


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public void onBindViewHolder(final ControlViewHolder holder, final int position) {
            holder.tvOption.setText(lists.get(position).getInterConfigName());
            // Both branches set a background, so a recycled holder never keeps the gray of an
            // earlier selected row.
            if(position!=pos){
                holder.rlItem.setBackgroundResource(R.color.white);
            }else {
                holder.rlItem.setBackgroundResource(R.color.gray);
            }

        // The click handler is attached only when a listener exists at bind time, so
        // setOnItemClickLitener must be called before rows bind for them to be clickable.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pos = holder.getLayoutPosition();
                    // A full refresh is needed because the previously selected row, wherever it
                    // is, must turn back to white.
                    notifyDataSetChanged();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null here.
        return lists.size();
    }

    static class ControlViewHolder extends RecyclerView.ViewHolder {
        TextView tvOption;
        RelativeLayout rlItem;

        public ControlViewHolder(View view) {
            super(view);
            tvOption = (TextView) view.findViewById(R.id.tv_option_name);
            rlItem = (RelativeLayout) view.findViewById(R.id.rl_item);
        }
    }

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

}
