/*
 * Feeds a swipe-capable RecyclerView with one row per InterParamBean. Each row is a TextLinear
 * showing an interface name on the left and its configured type as sub text. SwipeMenuAdapter
 * calls onCreateContentView to inflate the row and onCompatCreateViewHolder to build the holder.
 * onBindViewHolder then maps the bean's Chinese labels to localized strings and picks the name
 * color. Row clicks are forwarded by adapter position to the listener set through
 * setOnItemClickListener. Each bind copies the current listener into the holder, so the listener
 * should be set before rows are bound.
 */
package cn.com.albelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.albelia.R;
import cn.com.albelia.beans.InterParamBean;
import cn.com.albelia.listener.OnItemClickListener;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.view.TextLinear;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;

public class BindInterAdapter extends SwipeMenuAdapter<BindInterAdapter.CompileViewHolder> {

    public static final int MENU_VIEW_TYPE_ONE = 0;
    public static final int           MENU_VIEW_TYPE_NONE = 1;

    private ArrayList<InterParamBean> list;
    private OnItemClickListener mOnItemClickListener;
    private Context mcontext;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public BindInterAdapter(Context mcontext, ArrayList<InterParamBean> list) {
        this.list = list;
        this.mcontext=mcontext;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's type comes from its bean; both create hooks below receive it but inflate and
        // build the same layout and holder regardless.
        return list.get(position).getViewtype();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rl_bindadapter, parent, false);
    }

    @Override
    public CompileViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // Builds the holder on the view SwipeMenuAdapter passes in; the holder looks up its
        // TextLinear from that view.
        return new CompileViewHolder(realContentView);

    }

    @Override
    public void onBindViewHolder(CompileViewHolder holder, int position) {
        holder.setData(list.get(position).getInterParam(),list.get(position).getInterParamContent());
        // The listener is copied again on every bind, so a recycled holder always carries the
        // adapter's current listener, which may be null.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    static class CompileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextLinear tlBindInter;
        OnItemClickListener mOnItemClickListener;

        public CompileViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tlBindInter = (TextLinear) itemView.findViewById(R.id.tl_bind_inter);
        }

        public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
            this.mOnItemClickListener = mOnItemClickListener;
        }

        /**
         * interParam must not be null, because switching on a null String throws
         * NullPointerException; the isEmpty check further down only covers the empty case. Known
         * labels become localized resource strings and anything else is shown as is.
         */
        public void setData(String interParam, String interParamContent) {
            switch (interParam){
                case "接口组一":
                    tlBindInter.setLeftText(UiUtils.getContext().getResources().getString(R.string.intername_port1));
                    break;
                case "接口组二":
                    tlBindInter.setLeftText(UiUtils.getContext().getResources().getString(R.string.intername_port2));
                    break;
                case "接口组三":
                    tlBindInter.setLeftText(UiUtils.getContext().getResources().getString(R.string.intername_port3));
                    break;
                case "接口组四":
                    tlBindInter.setLeftText(UiUtils.getContext().getResources().getString(R.string.intername_port4));
                    break;
                case "HDBaset":
                    tlBindInter.setLeftText(UiUtils.getContext().getResources().getString(R.string.intername_hdbaset));
                    break;
                default:
                    tlBindInter.setLeftText(interParam);
                    break;

            }
            // Empty or null content clears the sub text, so a recycled row does not keep the
            // previous row's type.
            if(!TextUtils.isEmpty(interParamContent)){
                switch (interParamContent) {
                    case "弱继电器":
                        tlBindInter.setSubText(UiUtils.getContext().getResources().getString(R.string.intertype_re));
                        break;
                    case "红外发射IR口":
                        tlBindInter.setSubText(UiUtils.getContext().getResources().getString(R.string.intertype_IR));
                        break;
                    default:
                        tlBindInter.setSubText(interParamContent);
                        break;
                }
            }else {
                tlBindInter.setSubText("");
            }
            // Only the 接口组二 and 接口组四 labels in RS-485 or RS-232 mode get the highlight color.
            // Every other combination, including empty content, is reset to black because holders
            // are reused. For example, 接口组四 with RS-232 is highlighted, while 接口组四 with 弱继电器 is
            // black.
            if(!TextUtils.isEmpty(interParam)&&!TextUtils.isEmpty(interParamContent)){
                if(interParam.equals("接口组二")&&interParamContent.equals("RS-485")){
                    tlBindInter.setLeftTextColor();
                }else if (interParam.equals("接口组二")&&interParamContent.equals("RS-232")){
                    tlBindInter.setLeftTextColor();
                }else if(interParam.equals("接口组四")&&interParamContent.equals("RS-485")){
                    tlBindInter.setLeftTextColor();
                }else if (interParam.equals("接口组四")&&interParamContent.equals("RS-232")){
                    tlBindInter.setLeftTextColor();
                }
                else {
                    tlBindInter.setLeftTextColorBlack();
                }
            }else {
                tlBindInter.setLeftTextColorBlack();
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update is
            // pending, and that value is passed to the listener unchanged.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
