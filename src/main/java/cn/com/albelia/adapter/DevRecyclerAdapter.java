/*
 * Binds two parallel arrays, device names and icon resource ids, to rows that show a label, an
 * icon and a selection mark. The field pos holds the selected position: a tap stores the row's
 * position there, rebinds every row so only that row shows the mark, and then reports the tap. A
 * long press only reports the row and leaves pos alone. Six fixed names are shown as localized
 * strings; any other name is shown unchanged.
 */
package cn.com.albelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.albelia.R;

public class DevRecyclerAdapter extends RecyclerView.Adapter<DevRecyclerAdapter.MyViewHolder> {

    /**
     * Indexed by the same position as mTextList, so it must have at least as many entries as there
     * are names, since getItemCount counts only the names.
     */
    private int[] icons;
    private Context mContext;
    private LayoutInflater inflater;
    private String[] mTextList;

    /**
     * -1 matches no row, so no mark is shown until the first tap.
     */
    int pos = -1;
    /**
     * Written in onCreateViewHolder, so it only ever refers to the mark of the most recently
     * created row.
     */
    private ImageView ivSelected;



    public DevRecyclerAdapter(Context context,String[] textList,int[] icons) {
        this.mContext = context;
        this.mTextList =textList;
        this.icons=icons;
        inflater = LayoutInflater.from(mContext);


    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_device_options, parent,false);
        // The mark starts hidden when a row is created; onBindViewHolder sets it again for each
        // position anyway.
        ivSelected=view.findViewById(R.id.iv_device_selected_options);
        ivSelected.setVisibility(View.GONE);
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
    public void onBindViewHolder(final MyViewHolder holder,  final int position) {
        // Maps fixed Chinese device names to localized strings; any other name is shown as given.
        switch (mTextList[position]){
            case "电视":
                holder.mTv.setText(mContext.getResources().getString(R.string.device_tv));
                break;
            case "电源":
                holder.mTv.setText(mContext.getResources().getString(R.string.device_power));
                break;
            case "电灯":
                holder.mTv.setText(mContext.getResources().getString(R.string.device_light));
                break;
            case "投影仪":
                holder.mTv.setText(mContext.getResources().getString(R.string.device_projector));
                break;
            case "幕布":
                holder.mTv.setText(mContext.getResources().getString(R.string.device_curtain));
                break;
            case "窗帘":
                holder.mTv.setText(mContext.getResources().getString(R.string.device_windowcurtain));
                break;
            default:
                holder.mTv.setText(mTextList[position]);
                Log.d("---", "deviceoption");
                break;
        }
        holder.mImg.setImageResource(icons[position]);
        // Both branches are needed because holders are recycled; a reused row would otherwise keep
        // another row's mark.
        if (pos != position) {
            holder.icSelected.setVisibility(View.GONE);
        } else {
            holder.icSelected.setVisibility(View.VISIBLE);
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at tap time and stored before the rebind, so the mark
                    // moves at once. Example: pos 2, tap row 4, pos becomes 4, row 2 hides its
                    // mark and row 4 shows it.
                    pos = holder.getLayoutPosition();
                    DevRecyclerAdapter.this.notifyDataSetChanged();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);

                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // This local pos shadows the field, so a long press never changes the
                    // selection.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Not consuming the long press lets the release also run the click listener,
                    // which selects the row and calls onItemClick after onItemLongClick.
                    return false;
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return  mTextList.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mTv;
        ImageView icSelected;

        public MyViewHolder(View view)
        {
            super(view);
            mTv=  view.findViewById(R.id.tv_device_name_options);
            mImg=view.findViewById(R.id.iv_device_icon_options);
            icSelected=view.findViewById(R.id.iv_device_selected_options);

        }
    }
    /**
     * item点击回调接口
     */
    public interface OnItemClickLitener {

        void onItemClick(View view, final int position);

        void onItemLongClick(View view, final int position);
    }

}
