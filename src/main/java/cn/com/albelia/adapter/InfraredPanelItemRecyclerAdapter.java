/*
 * Binds a list of gvPanelBean entries to rows that each show a button label and a configuration
 * hint, with the type text hidden. Ten fixed button names are shown as localized strings, and two
 * fixed hint values become either a literal Chinese text or a localized string depending on
 * whether UiUtils.getScreen() returns "CN". A tap on the row's RelativeLayout stores the position,
 * rebinds all rows and reports the position alone; a long press reports it and consumes the event.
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
import cn.com.albelia.beans.gvPanelBean;
import cn.com.albelia.utils.UiUtils;

import java.util.ArrayList;

public class InfraredPanelItemRecyclerAdapter extends RecyclerView.Adapter<InfraredPanelItemRecyclerAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * getBtn and getIsconfigure of each bean must not return null, because a switch on a null
     * String throws NullPointerException.
     */
    private ArrayList<gvPanelBean> list;
    int pos = -1;

    public InfraredPanelItemRecyclerAdapter(Context context,ArrayList<gvPanelBean> list) {
        this.mContext = context;
        this.list=list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gv_panel, parent,false);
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
        // INVISIBLE hides the type text but keeps its space in the layout, unlike GONE.
        holder.tvPanelType.setVisibility(View.INVISIBLE);
        String btnname=list.get(position).getBtn();
        switch (btnname){
            case "按钮一":
                // Label strings come from UiUtils.getContext(), not from the Context given to the
                // constructor.
                holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn1));
                break;
            case "按钮二":
                holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn2));
                break;
            case "按钮三":
                holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn3));
                break;
            case "按钮四":
                holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn4));
                break;
            case "按钮五":
                holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn5));
                break;
            case "按钮六":
                holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn6));
                break;
            case "按钮七":
                holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn7));
                break;
            case "按钮八":
                holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn8));
                break;
            case "按钮九":
                holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn9));
                break;
            case "按钮十":
                holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn10));
                break;
            default:
                holder.tvBtnPanel.setText(btnname);
                break;
        }
        String isconfigure=list.get(position).getIsconfigure();
        switch (isconfigure){
            case "长按配置":
                // getScreen() must not return null, as equals is called on its result; for "CN"
                // the literal text with its trailing spaces is used instead of a resource.
                if(UiUtils.getScreen().equals("CN")){
                    holder.tvConfigPanel.setText("长按配置    ");
                }else{
                    holder.tvConfigPanel.setText(UiUtils.getContext().getString(R.string.panel_Config_long));
                }
                break;
            case "长按修改":
                if(UiUtils.getScreen().equals("CN")){
                    holder.tvConfigPanel.setText("长按修改    ");
                }else{
                    holder.tvConfigPanel.setText(UiUtils.getContext().getString(R.string.panel_Config_long_modi));
                }
                break;

            // Any other value, such as an empty string, is shown exactly as stored in the bean.
            default:
                holder.tvConfigPanel.setText(isconfigure);
                break;
        }


        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // Listeners are attached only during binding and only when a callback is already set;
            // rows bound earlier get them on their next bind.
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time and stored before the rebind; the callback
                    // receives only the position, never the row's view.
                    pos = holder.getLayoutPosition();
                    InfraredPanelItemRecyclerAdapter.this.notifyDataSetChanged();
                    mOnItemClickLitener.onItemClick(pos);
                }
            });
            holder.rl.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // This local shadows the field, so a long press leaves the stored position
                    // unchanged.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(pos);
                    // Consumed, so the release does not also run the click (which fires the key).
                    return true;
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }



    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvPanelType,tvBtnPanel,tvConfigPanel;
        RelativeLayout rl;
        public MyViewHolder(View view)
        {
            super(view);
            tvPanelType=view.findViewById(R.id.panel_type);
            tvBtnPanel=view.findViewById(R.id.tv_btn_panel);
            tvConfigPanel=view.findViewById(R.id.tv_config_panel);
            rl=view.findViewById(R.id.rl_item_panel_infrared);
        }
    }
    /**
     * item点击回调接口
     */
    public interface OnItemClickLitener {

        /**
         * Both callbacks take only the adapter position; callers look up the bean in their own
         * list.
         */
        void onItemClick(final int position);
        void onItemLongClick(final int position);
    }

}
