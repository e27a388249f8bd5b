/*
 * Binds a list of MatrixBean entries to one button per row, labelled with the bean's name or, for
 * five known port names, a localized string. A button is highlighted when its position equals the
 * last tapped position in pos, or when its bean's check flag is set, so more than one button can
 * be highlighted at a time. Tapping a button stores its position, rebinds every row and then
 * reports the tap; a long press only reports the row.
 */
package cn.com.albelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.com.albelia.R;
import cn.com.albelia.beans.MatrixBean;

import java.util.ArrayList;

public class InMatrixRecyclerAdapter extends RecyclerView.Adapter<InMatrixRecyclerAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Each bean supplies the label through getName and an extra highlight through isCheck; the
     * adapter only reads them.
     */
    private ArrayList<MatrixBean> mTextList;

    /**
     * -1 means no button has been tapped yet, so only beans with the check flag start highlighted.
     */
    int pos = -1;



    public InMatrixRecyclerAdapter(Context context, ArrayList<MatrixBean> textList) {
        this.mContext = context;
        this.mTextList =textList;

        inflater = LayoutInflater.from(mContext);


    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_in_matrix_adapter, parent,false);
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
        // The five known port names get a localized label; any other name is shown as is.
        switch (mTextList.get(position).getName()){
            case "桌插1中的端口1":
                holder.btnInMatrix.setText(mContext.getResources().getString(R.string.matrix_port1));
                break;
            case "桌插1中的端口2":
                holder.btnInMatrix.setText(mContext.getResources().getString(R.string.matrix_port2));

                break;
            case "桌插2中的端口1":
                holder.btnInMatrix.setText(mContext.getResources().getString(R.string.matrix_socket2_port1));

                break;
            case "桌插2中的端口2":
                holder.btnInMatrix.setText(mContext.getResources().getString(R.string.matrix_socket2_port2));
                break;
            case "本地HDMI信号源":
                holder.btnInMatrix.setText(mContext.getResources().getString(R.string.matrix_hdmi));
                break;
            default:
                holder.btnInMatrix.setText(mTextList.get(position).getName());
                break;

        }

        // Both branches set background and text color because buttons are reused; otherwise a
        // recycled button could keep another row's highlight.
        if (pos != position) {
            holder.btnInMatrix.setBackgroundResource(R.drawable.shape_white_outmatrix);
            holder.btnInMatrix.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.btnInMatrix.setBackgroundResource(R.drawable.shape_white_bg_outmatrix);
            holder.btnInMatrix.setTextColor(mContext.getResources().getColor(R.color.text_right_dialog));
        }

        // Runs after the pos check and has no else, so it can add the highlight but never remove
        // it. Example: pos 0 and the bean at 2 checked gives rows 0 and 2 highlighted, all others
        // plain.
        if (mTextList.get(position).isCheck()) {
            holder.btnInMatrix.setBackgroundResource(R.drawable.shape_white_bg_outmatrix);
            holder.btnInMatrix.setTextColor(mContext.getResources().getColor(R.color.text_right_dialog));
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // The listeners sit on the button, which fills the row, yet the callback is handed the
            // row's root view.
            holder.btnInMatrix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before the rebind so the highlight follows the tap on the redraw; the
                    // value is read at tap time, not captured at bind time.
                    pos = holder.getLayoutPosition();
                    InMatrixRecyclerAdapter.this.notifyDataSetChanged();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.btnInMatrix.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // This local shadows the field, so a long press leaves the tapped position
                    // unchanged.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Not consuming the long press lets the release also run the click listener,
                    // which moves the highlight and calls onItemClick after onItemLongClick.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mTextList.size();
    }



    class MyViewHolder extends RecyclerView.ViewHolder {
        Button btnInMatrix;
        public MyViewHolder(View view)
        {
            super(view);
            btnInMatrix=view.findViewById(R.id.btn_item_in_matrix);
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
