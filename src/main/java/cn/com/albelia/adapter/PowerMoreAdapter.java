/*
 * Shows the names from a list of DevMoreItemBean, one per row, and gives each row's background a
 * colour based on whether its name is set. Tapping a row reports its current position to an
 * optional listener. That listener must be set before rows are bound, because the click handlers
 * are attached only during binding.
 */
package cn.com.albelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.beans.DevMoreItemBean;

import java.util.ArrayList;

public class PowerMoreAdapter extends RecyclerView.Adapter<PowerMoreAdapter.PowerMoreViewHolder> {
    private ArrayList<DevMoreItemBean> moreList;
    /**
     * Package-private and null until setOnItemClickLitener is called.
     */
    OnItemClickLitener mOnItemClickLitener;

    public PowerMoreAdapter(ArrayList<DevMoreItemBean> lists) {
        this.moreList = lists;
    }


    @Override
    public PowerMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_more, parent, false);
        return new PowerMoreViewHolder(v);

    }


    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.mOnItemClickLitener = listener;
    }

    @Override
    public void onBindViewHolder(final PowerMoreViewHolder holder, int position) {
        String powerStr = moreList.get(position).getDevMoreName();
        holder.tvPowerMore.setText(powerStr);
        // An empty name, or this exact literal, gets the login_moble colour and any other name
        // gets white. Setting a colour in both branches stops recycled rows from keeping an old
        // colour.
        if (TextUtils.isEmpty(powerStr) || powerStr.equals("未设置")) {
            holder.cv.setBackgroundResource(R.color.login_moble);
        } else {
            holder.cv.setBackgroundResource(R.color.white);
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is clicked instead of being captured at
                    // bind time, so it stays correct after rows move without a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return moreList.size() == 0 ? 0 : moreList.size();
    }

    static class PowerMoreViewHolder extends RecyclerView.ViewHolder {

        private TextView tvPowerMore;
        private RelativeLayout cv;

        public PowerMoreViewHolder(View itemView) {
            super(itemView);
            tvPowerMore = (TextView) itemView.findViewById(R.id.tv_item_power_more);
            cv = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


}
