/*
 * Shows each DevInterTypeBean as an interface name label plus a Button with its interface type,
 * and lets the user pick one free, configured interface. Names and known types are mapped to
 * localized strings, while unknown or empty types show the not-set string. The Button is gray and
 * cannot be clicked when the interface already has a bound device or shows not-set. Otherwise it
 * is black, and if a listener is set, a click stores the row in pos and redraws all rows so only
 * that one is blue. The click then reports the button and its position. additem and removeItem
 * change the list and post matching notifications.
 */
package cn.com.albelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.beans.DevInterTypeBean;

import java.util.ArrayList;

public class DevInterRecyclerAdapter extends RecyclerView.Adapter<DevInterRecyclerAdapter.MyViewHolder> {

    private ArrayList<DevInterTypeBean> list;
    private   LayoutInflater inflater;
    private Context mContext;
    /**
     * Selected row position; -1 leaves every button with the white background.
     */
    int pos=-1;

    public DevInterRecyclerAdapter(Context mContext, ArrayList<DevInterTypeBean> list) {
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_interface_options, parent,false);
        return new MyViewHolder(view);
    }
    /**
     * position must be between 0 and list.size() inclusive, or ArrayList.add throws
     * IndexOutOfBoundsException.
     */
    public void additem(DevInterTypeBean devInterTypeBean, int position) {
        list.add(position, devInterTypeBean);
        notifyItemInserted(position);
    }
    /**
     * position must be an existing index; list.remove(int) removes by index, not by object.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }
    OnItemClickLitener mOnItemClickLitener;


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Switching on a null name throws NullPointerException; an unknown name only logs and sets
        // no text on mTvFourInter.
        switch (list.get(position).getIntername()){
            case "无线":
                holder.mTvFourInter.setText(mContext.getResources().getString(R.string.intername_wire));
                break;
            case "接口组一":
                holder.mTvFourInter.setText(mContext.getResources().getString(R.string.intername_port1));
                break;
            case "接口组二":
                holder.mTvFourInter.setText(mContext.getResources().getString(R.string.intername_port2));
                break;
            case "接口组三":
                holder.mTvFourInter.setText(mContext.getResources().getString(R.string.intername_port3));
                break;
            case "接口组四":
                holder.mTvFourInter.setText(mContext.getResources().getString(R.string.intername_port4));
                break;
            case "HDBaset":
                holder.mTvFourInter.setText(mContext.getResources().getString(R.string.intername_hdbaset));
                break;
            default:
                Log.d("---","interface");
                break;

        }
        String intertype = list.get(position).getIntertype();
        if(!TextUtils.isEmpty(intertype)){
            // For example, RS-485 is shown unchanged, 弱继电器 becomes R.string.intertype_re, and an
            // unrecognized value such as CAN falls to the not-set string.
            switch (intertype) {
                case "弱继电器":
                    holder.mTvName.setText(mContext.getResources().getString(R.string.intertype_re));
                    break;
                case "红外发射IR口":
                    holder.mTvName.setText(mContext.getResources().getString(R.string.intertype_IR));
                    break;
                case "无线控制":
                    holder.mTvName.setText(mContext.getResources().getString(R.string.intername_wirecontrol));
                    break;
                case "普通IO口":
                case "RS-485":
                case "RS-232":
                case "HDBaset COM":
                    holder.mTvName.setText(intertype);
                    break;
                default:
                    holder.mTvName.setText(mContext.getResources().getString(R.string.intername_notset));
                    break;
            }
        }else {
            holder.mTvName.setText(mContext.getResources().getString(R.string.intername_notset));
        }

        // Both branches set a background, so a recycled button never keeps the blue of an earlier
        // selection.
        if(pos!=position){
            holder.mTvName.setBackgroundResource(R.drawable.shape_white_interface);
        }else {
            holder.mTvName.setBackgroundResource(R.drawable.shape_blue_interface);
        }

        // Only interfaces that are configured and not yet bound to a device are selectable
        holder.mTvName.setOnClickListener(null);
        if(!(TextUtils.isEmpty(list.get(position).getIsbinddev()))
            ){
            holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.gray));
        }else {
            // This compares the text just set by the type switch, so every type that fell to the
            // not-set string, including empty ones, stays gray.
            if(holder.mTvName.getText().equals(mContext.getResources().getString(R.string.intername_notset))){
                holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.gray));
            }else {
                holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.black));
                // A gray row never gets a click listener here; one left from an earlier black row
                // is removed above.
                if (mOnItemClickLitener != null) {
                    holder.mTvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pos = holder.getLayoutPosition();
                            // Redraws every row so the earlier selection loses its blue
                            // background; the listener receives the button, not the whole row.
                            notifyDataSetChanged();
                            mOnItemClickLitener.onItemClick(holder.mTvName, pos);
                        }
                    });
                }
            }

        }


    }

    @Override
    public int getItemCount() {
        // Both branches yield list.size(); the list must not be null.
        return list.size()==0?0:list.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {

        Button  mTvName;
        TextView mTvFourInter;
        public MyViewHolder(View view) {
            super(view);
            mTvName = (Button) view.findViewById(R.id.tv_name_inter_options);
            mTvFourInter = (TextView) view.findViewById(R.id.tv_four_inter);
        }
    }

 public interface OnItemClickLitener {
     void onItemClick(View view, int position);
 }

}
