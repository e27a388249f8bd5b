/*
 * Lists DevMoreItemBean names, one TextView per row, and reports taps with their position. The
 * adapter is each row's click listener. Binding stores the position as the view tag, and onClick
 * reads it back and calls the OnRecyclerViewItemClickListener when one is set.
 */
package cn.com.albelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.beans.DevMoreItemBean;
import cn.com.albelia.utils.StringUtils;

import java.util.ArrayList;

public class DevMoreAdapter extends RecyclerView.Adapter<DevMoreAdapter.DevMoreViewHolder> implements View.OnClickListener{
    private ArrayList<DevMoreItemBean> list;

    public DevMoreAdapter(ArrayList<DevMoreItemBean> list) {
        this.list = list;
    }

    @Override
    public DevMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dev_more_adapter, parent, false);
        return new DevMoreViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // Both branches give list.size(); the list must not be null.
        return list.size()==0?0:list.size();
    }
    public OnRecyclerViewItemClickListener mListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }
    @Override
    public void onBindViewHolder(DevMoreViewHolder holder, final int position) {
        holder.setData(list.get(position).getDevMoreName());
        holder.itemView.setOnClickListener(this);
        // The tag is rewritten on every bind, so a recycled row reports its current position.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // A tap with no listener set is ignored; the listener is read at click time, so it can
            // be set at any point.
            mListener.OnItemClick(v,(int)v.getTag());
        }
    }

    static class DevMoreViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvItemDevMore;

        public DevMoreViewHolder(View view) {
            super(view);
            tvItemDevMore = (TextView) view.findViewById(R.id.tv_item_devmore);
        }

        public void setData(String devMoreName) {
            // A name that StringUtils.isEmpty treats as empty is shown as an empty string.
            tvItemDevMore.setText(StringUtils.isEmpty(devMoreName)?"":devMoreName);
        }
    }
    public interface OnRecyclerViewItemClickListener {
        void OnItemClick(View view,int position);
    }
}
