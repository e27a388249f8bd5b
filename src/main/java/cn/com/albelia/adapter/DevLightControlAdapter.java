/*
 * Shows each DevLightControlBean as a light tile with its name and on/off state, with background
 * and state color chosen by the bean's switch state. Tapping the tile goes through the adapter's
 * own onClick, which reads the row position from the view tag and passes it to the
 * OnRecyclerViewItemClickListener. Tapping the name opens a rename dialog prefilled with the
 * current name. Its confirm button closes the dialog only when the trimmed input is not empty, and
 * otherwise shows a toast.
 */
package cn.com.albelia.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.beans.DevLightControlBean;
import cn.com.albelia.utils.UiUtils;

import java.util.ArrayList;

public class DevLightControlAdapter extends RecyclerView.Adapter<DevLightControlAdapter.DevMoreViewHolder> implements View.OnClickListener{
    ArrayList<DevLightControlBean> list;
    Context mcontext;

    public DevLightControlAdapter(ArrayList<DevLightControlBean> list, Context mcontext) {
        this.list = list;
        this.mcontext = mcontext;
    }

    @Override
    public DevMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dev_light_adapter, parent, false);
        return new DevMoreViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return list.size()==0?0:list.size();
    }
    public OnRecyclerViewItemClickListener mListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }
    @Override
    public void onBindViewHolder(final DevMoreViewHolder holder, final int position) {
        holder.setData(list.get(position).getLightName(),list.get(position).getLightState());
        // The adapter itself is the shared click listener; the tag carries the bind position so
        // onClick knows which row was tapped.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(position);
        // A switch state of 1 gives the selected background with white text; any other value gives
        // the white background with the curtain color. Both branches run so that recycled rows are
        // reset.
        if(list.get(position).getSwitchState()==1){
            holder.rlLightBg.setBackgroundResource(R.drawable.shape_add_selected_item_bg);
            holder.tvLightState.setTextColor(UiUtils.getContext().getResources().getColor(R.color.white));
        }else {
            holder.rlLightBg.setBackgroundResource(R.drawable.shape_login_edit_white);
            holder.tvLightState.setTextColor(UiUtils.getContext().getResources().getColor(R.color.curtain_color));
        }
        holder.tvLightName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reads the bean at the position captured when this row was bound.
                final AlertDialog aDialog = UiUtils.getADialog(mcontext, R.layout.dialog_set_mnccname);
                final EditText text = (EditText) aDialog.findViewById(R.id.et_set_mnccname);
                TextView view = (TextView) aDialog.findViewById(R.id.tv_enter_set_mnccname);
                TextView tview = (TextView) aDialog.findViewById(R.id.tv_dismiss_set_mnccname);
                if(!TextUtils.isEmpty(list.get(position).getLightName())){
                    text.setText(list.get(position).getLightName());
                    // Puts the cursor after the prefilled name so typing appends to it.
                    text.setSelection(text.getText().length());
                }
                tview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cancel notifies any OnCancelListener set on the dialog and dismisses it.
                        aDialog.cancel();
                        aDialog.dismiss();
                    }
                });
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String trim = text.getText().toString().trim();
                        // Whitespace-only input is rejected like empty input; for example, "  "
                        // trims to "", which shows the toast while the dialog stays open.
                        if(!TextUtils.isEmpty(trim)){
                            aDialog.dismiss();
                        }else {
                            UiUtils.showToast("名称不能为空哦");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // getTag returns the boxed Integer stored at bind time, which the cast unboxes; a tap
            // with no listener set is ignored.
            mListener.OnItemClick(v,(int)v.getTag());
        }
    }

    static class DevMoreViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvLightState;
        private final RelativeLayout rlLightBg;
        private final TextView tvLightName;

        public DevMoreViewHolder(View view) {
            super(view);
            tvLightState = (TextView) view.findViewById(R.id.tv_light_control_state);
            rlLightBg = (RelativeLayout) view.findViewById(R.id.rl_bg_light_control);
            tvLightName = (TextView) view.findViewById(R.id.tv_light_control_name);
        }

        public void setData(String lightName, String lightState) {
            // An empty or null state leaves the text of tvLightState unchanged. Known Chinese
            // on/off values map to R.string.open and R.string.close, and anything else is shown as
            // is.
            if(!TextUtils.isEmpty(lightState)){
                switch (lightState){
                    case "开":
                        tvLightState.setText(UiUtils.getContext().getResources().getString(R.string.open));
                        break;
                    case "关":
                        tvLightState.setText(UiUtils.getContext().getResources().getString(R.string.close));
                        break;
                    default:
                        tvLightState.setText(lightState);
                        break;
                }
            }

            tvLightName.setText(lightName);

        }
    }
    public interface OnRecyclerViewItemClickListener {
        void OnItemClick(View view,int position);
    }
}
