/*
 * Binds a list of DevCategoryBean entries to rows that each show the bean's device name and a
 * checkbox ticked from the bean's check flag. The beans are the shared state: a tap on a checkbox
 * reports the row to the registered listener, then clears the flag on every bean, sets it on the
 * tapped one and rebinds all rows, so after any tap exactly one entry is ticked.
 */
package cn.com.albelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.beans.DevCategoryBean;

import java.util.ArrayList;

public class DevOptionsAdapter extends RecyclerView.Adapter<DevOptionsAdapter.MyViewHolder> {

    private final LayoutInflater inflater;
    private Context mcontext;
    /**
     * This is the caller's own list, not a copy, so the caller can read the current selection from
     * the beans' flags after a tap.
     */
    ArrayList<DevCategoryBean> list;


    public DevOptionsAdapter(Context mcontext,ArrayList<DevCategoryBean> list) {
        this.mcontext=mcontext;
        this.list=list;
        this.inflater= LayoutInflater.from(mcontext);
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_lv_control_dev_options, parent,false);
        MyViewHolder holder=new MyViewHolder(view);

        return holder;
    }
    /**
     * 需要重写的接口
     */
    OnItemClickLitener mOnItemClickLitener;

    /**
     * 需要的点击事件，供调用
     *
     * @param mOnItemClickLitener
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.mDevOptionName.setText(list.get(position).getDevname());
        // Both branches set the checkbox because holders are reused; without the false branch a
        // recycled row could keep the previous row's tick.
        if (list.get(position).ischeck()) {
            holder.cbDevChecked.setChecked(true);

        } else {
            holder.cbDevChecked.setChecked(false);
        }
        holder.cbDevChecked.setOnClickListener (new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The listener runs before the flags change, so during the callback the beans
                // still hold the old selection; the position is the one captured when the row was
                // bound.
                mOnItemClickLitener.onItemClick(holder.itemView,position);
                    for (DevCategoryBean bean : list) {
                        bean.setIscheck(false);
                    }
                // Example: A ticked, B and C not; tapping C sets all three false, then C true, and
                // the full rebind untick A's box on screen.
                list.get(position).setIscheck(true);
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mDevOptionName;
        CheckBox cbDevChecked;
        public MyViewHolder(View view)
        {
            super(view);

            mDevOptionName=view.findViewById(R.id.tv_optionname_control_options);
            // setTextSize(float) takes scaled pixels, so every row's name is drawn at 15sp
            // whatever the layout file says.
            mDevOptionName.setTextSize(15);
            cbDevChecked=view.findViewById(R.id.cb_checked_dev_options);
        }
    }
    /**
     * item点击回调接口
     */
    public interface OnItemClickLitener {

        void onItemClick(View view, int position);

    }

}
