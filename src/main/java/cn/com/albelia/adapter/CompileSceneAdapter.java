/*
 * Shows a list of DevOptionBean entries, each a device action, as rows in a swipe-menu
 * RecyclerView, and reports row taps to one listener. The library calls onCreateContentView to
 * inflate each row and then onCompatCreateViewHolder, which makes this adapter the row's click
 * handler. onBindViewHolder copies the bean fields into CompileViewHolder.setData and stores the
 * row position in the view's tag, which onClick later reads back. setData builds the labels: a
 * device type or action value found in its switch tables is replaced by a string resource, any
 * other value is shown as stored, and a non-zero delay adds a seconds suffix. The backing list is
 * the caller's own, held by reference and shrunk in place by removeItem.
 */
package cn.com.albelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.beans.DevOptionBean;
import cn.com.albelia.utils.UiUtils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;

/**
 * The adapter is itself the View.OnClickListener, so one instance handles taps for every row view.
 * Rows do not each get their own listener object.
 */
public class CompileSceneAdapter  extends SwipeMenuAdapter<CompileSceneAdapter.CompileViewHolder> implements View.OnClickListener{
    /**
     * This is the caller's list, held without a copy. removeItem changes it directly, and
     * getItemCount treats null as an empty list.
     */
    private ArrayList<DevOptionBean> list;
    /**
     * Stored by the constructor, but setData reads its strings through UiUtils.getContext() rather
     * than through this field.
     */
    private Context mcontext;
    /**
     * Stays null until setOnItemClickListener is called, and onClick ignores taps while it is
     * null.
     */
    private CompileSceneAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Neither argument is copied or checked. A null list gives zero rows, but removeItem would
     * then throw.
     */
    public CompileSceneAdapter(Context context,ArrayList<DevOptionBean> list) {
        this.list = list;
        this.mcontext=context;
    }
    /**
     * Replaces any earlier listener, and passing null turns tap reporting off again.
     */
    public void setOnItemClickListener(CompileSceneAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;

    }
    /**
     * The position comes from the tag that onBindViewHolder wrote, so it is the index from the
     * row's last bind, not one looked up at click time. The cast unboxes it, so the tag must be a
     * non-null Integer when a bound row is tapped.
     */
    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view,(Integer)view.getTag());
        }
    }

    /**
     * The callback receives the tapped row view and the position stored in that view's tag.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflates the row against parent with attachToRoot false, because RecyclerView attaches
        // rows itself. The parent is still passed so the row gets matching layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_compilescene, parent,false);
    }
    /**
     * realContentView is the view the swipe library passes in, and the holder is built on that
     * same view. So holder.itemView is the view that gets this click handler here and the position
     * tag in onBindViewHolder.
     */
    @Override
    public CompileSceneAdapter.CompileViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // Set once per created holder, not on every bind, because the handler never changes. A
        // recycled row keeps it.
        realContentView.setOnClickListener(this);
        return new CompileSceneAdapter.CompileViewHolder(realContentView);
    }
    @Override
    public void onBindViewHolder(CompileSceneAdapter.CompileViewHolder holder, int position) {
        // Reads the bean at position seven times, once per field. The delay is an int turned into
        // text with Integer.toString, so on this path setData always gets a non-empty digit string
        // such as "0" or "5".
        holder.setData(list.get(position).getIdentifyopt(),list.get(position).getDevname(),list.get(position).getDevoption(),list.get(position).getDeviconsmall(),Integer.toString(list.get(position).getDelayTime()),list.get(position).getDevicetype(),list.get(position).getDevoptionvalues());
        // Rewritten on every bind, so a recycled view that moves to another position carries its
        // new index. onClick reports that index.
        holder.itemView.setTag(position);

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows. RecyclerView then never binds a row, so list.get is
        // never reached.
        return list == null ? 0 : list.size();
    }

    /**
     * The list entry is removed first and then RecyclerView is told about that single position, so
     * the count it reads afterwards already matches. The rows below shift up by one, so they are
     * bound again and their tags hold their new positions. The position must be within 0 to size
     * minus 1, or ArrayList.remove throws.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        // The range count is taken after the removal. For example, with 5 rows, removing position
        // 1 leaves size 4, so positions 1 to 3 (three rows) are rebound.
        notifyItemRangeChanged(position, list.size() - position);
    }

    /**
     * Static, so holders hold no reference to an adapter. The constructor finds the three row
     * views once, so later binds do not search the layout again.
     */
    static class CompileViewHolder extends RecyclerView.ViewHolder {
        /**
         * The three fields are the icon, the device-name line and the action line that setData
         * fills. The action line gains a seconds suffix when a delay is set.
         */
        ImageView ivDevOptionIcon;
        TextView tvNameDev;
        TextView tvNameOption;

        public CompileViewHolder(View view) {
            super(view);
            // The ids are looked up under the view passed to the constructor. They belong to the
            // item_listview_compilescene layout inflated in onCreateContentView.
            ivDevOptionIcon = (ImageView) view.findViewById(R.id.iv_deviconsmall_compile_scene);
            tvNameDev=(TextView) view.findViewById(R.id.tv_devname_compile_scene);
            tvNameOption=(TextView) view.findViewById(R.id.tv_devoption_compile_scene);
        }

        /**
         * Fills a row in two steps: first the name and action text chosen by device type, then the
         * icon. The type 电灯 has its own path that reads devOptionValues, and every other type
         * reads devoption and may relabel the name. A switch on a null String throws
         * NullPointerException, so the value switched on for the chosen path must be non-null. A
         * non-empty delayTime must parse as an int, or Integer.parseInt throws
         * NumberFormatException.
         */
        public void setData(String identifyOpt,String devname,String devoption,String deviconsmall,String delayTime,String devType,String devOptionValues) {
            // devType is checked for null before equals is called on it. A null type falls through
            // to the else path.
            if (devType != null && devType.equals("电灯")) {
                // The name line joins the option and the device name, so devoption "A" and devname
                // "B" give "A(B)".
                tvNameDev.setText(devoption+"("+devname+")");
                // An empty delay, or one that parses to 0, means no suffix. isEmpty is tested
                // first, so parseInt never sees an empty string. Any other value, negative ones
                // included, takes the suffixed else branch.
                if (TextUtils.isEmpty(delayTime) || Integer.parseInt(delayTime) == 0) {
                    // On this path only 开 and 关 become resources, R.string.open and
                    // R.string.close.
                    switch (devOptionValues){
                        case "开":
                            tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.open));
                            break;
                        case "关":
                            tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.close));
                            break;
                        // Values outside the two cases are shown exactly as stored.
                        default:
                            tvNameOption.setText(devOptionValues);
                            break;
                    }
                } else {
                    // Same mapping as the branch above, plus ","+delayTime+"s". For example, 开
                    // with delayTime "5" shows the open text followed by ",5s".
                    switch (devOptionValues){
                        case "开":
                            tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.open)+","+delayTime+"s");
                            break;
                        case "关":
                            tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.close)+","+delayTime+"s");
                            break;
                        default:
                            // A value outside 开 and 关 still gets the suffix, so a raw "50" with
                            // delay "2" shows "50,2s".
                            tvNameOption.setText(devOptionValues+","+delayTime+"s");
                            break;
                    }

                }
            } else {
                // A row without a type takes the default below. Only these three types get a
                // localised label; every other type shows devname as it is.
                switch (devType == null ? "" : devType) {
                    case "矩阵":
                        tvNameDev.setText(UiUtils.getContext().getResources().getString(R.string.matrix));
                        break;
                    case "音量":
                        tvNameDev.setText(UiUtils.getContext().getResources().getString(R.string.sound));
                        break;
                    case "混音":
                        tvNameDev.setText(UiUtils.getContext().getResources().getString(R.string.mix));
                        break;
                    default:
                        tvNameDev.setText(devname);
                        break;
                }
                // Same delay test as the 电灯 path: empty or "0" gives the bare label, and anything
                // else gives the suffixed one.
                if (TextUtils.isEmpty(delayTime) || Integer.parseInt(delayTime) == 0) {
                   // identifyOpt chooses between two tables, and null, empty or 自定义 take the else
                   // table. Both tables map the same keys to the same resources, so the text shown
                   // is the same either way. A key added to one table must be added to the other
                   // to keep them matching.
                   if(identifyOpt!=null&&!TextUtils.isEmpty(identifyOpt)&&!identifyOpt.equals("自定义")){
                        // Keys match only on exact String equality. A value with an extra space or
                        // different punctuation falls to the default case.
                        switch (devoption) {
                            case "开":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.open));
                                break;
                            case "关":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.close));
                                break;
                            case "上升":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.go_up));
                                break;
                            case "下降":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.go_down));
                                break;
                            // 停 and 停止 are separate keys with separate resources, stop and quit,
                            // so they show different text.
                            case "停":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.stop));
                                break;
                            case "停止":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.quit));
                                break;
                            // These four socket and port values, plus the HDMI value below, each
                            // map to their own matrix_ resource.
                            case "桌插1中的端口1":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_port1));
                                break;
                            case "桌插1中的端口2":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_port2));
                                break;
                            case "桌插2中的端口1":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_socket2_port1));
                                break;
                            case "桌插2中的端口2":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_socket2_port2));
                                break;
                            case "本地HDMI信号源":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_hdmi));
                                break;
                            // The volume and channel plus and minus actions use edit_options
                            // resources. They are separate from the 音量 device type handled in the
                            // name switch.
                            case "音量加":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_soundPlus));
                                break;
                            case "音量减":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_soundMinus));
                                break;
                            case "频道加":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_channelPlus));
                                break;
                            case "频道减":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_channelMinus));
                                break;
                            // The comma is part of the key, so the whole value including the comma
                            // must match. The resource text then replaces it as one piece.
                            case "视频混音,开":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.audio_vedio_mix_open));
                                break;
                            case "视频混音,关":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.audio_vedio_mix_close));
                                break;
                            case "功放混音,开":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.audio_amp_mix_open));
                                break;
                            case "功放混音,关":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.audio_amp_mix_close));
                                break;
                            // 开启 and 关闭 are different keys from 开 and 关, and map to edit_options
                            // resources instead of open and close.
                            case "开启":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_open));
                                break;
                            case "关闭":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_close));
                                break;
                            case "设置":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_set));
                                break;
                            case "输入":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_input));
                                break;
                            case "返回":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_back));
                                break;
                            // Each of the four direction keys maps to its own edit_options_key
                            // resource.
                            case "上键":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyUp));
                                break;
                            case "下键":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyDown));
                                break;
                            case "左键":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyLeft));
                                break;
                            case "右键":
                                tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyRight));
                                break;
                            // An action missing from the table is shown as stored, so it still
                            // gets text, just not a resource label.
                            default:
                                tvNameOption.setText(devoption);
                                break;
                        }
                    }else{
                       // Same table as the one above, reached when identifyOpt is null, empty or
                       // 自定义.
                       switch (devoption) {
                           case "开":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.open));
                               break;
                           case "关":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.close));
                               break;
                           case "上升":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.go_up));
                               break;
                           case "下降":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.go_down));
                               break;
                           case "停":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.stop));
                               break;
                           case "停止":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.quit));
                               break;
                           case "桌插1中的端口1":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_port1));
                               break;
                           case "桌插1中的端口2":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_port2));
                               break;
                           case "桌插2中的端口1":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_socket2_port1));
                               break;
                           case "桌插2中的端口2":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_socket2_port2));
                               break;
                           case "本地HDMI信号源":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_hdmi));
                               break;
                           case "音量加":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_soundPlus));
                               break;
                           case "音量减":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_soundMinus));
                               break;
                           case "频道加":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_channelPlus));
                               break;
                           case "频道减":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_channelMinus));
                               break;
                           case "视频混音,开":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.audio_vedio_mix_open));
                               break;
                           case "视频混音,关":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.audio_vedio_mix_close));
                               break;
                           case "功放混音,开":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.audio_amp_mix_open));
                               break;
                           case "功放混音,关":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.audio_amp_mix_close));
                               break;
                           case "开启":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_open));
                               break;
                           case "关闭":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_close));
                               break;
                           case "设置":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_set));
                               break;
                           case "输入":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_input));
                               break;
                           case "返回":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_back));
                               break;
                           case "上键":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyUp));
                               break;
                           case "下键":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyDown));
                               break;
                           case "左键":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyLeft));
                               break;
                           case "右键":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyRight));
                               break;
                           default:
                               tvNameOption.setText(devoption);
                               break;
                       }
                    }
                } else {
                   // TextUtils.isEmpty returns true for null, so a null identifyOpt is covered
                   // here without the separate null test used in the no-delay branch, and it goes
                   // to the else table.
                   if(!TextUtils.isEmpty(identifyOpt)&&!identifyOpt.equals("自定义")){
                       // Same keys as the no-delay tables, with each label followed by
                       // ","+delayTime+"s". For example, 上升 with delay "3" shows the go_up text
                       // and then ",3s".
                       switch (devoption) {
                           case "开":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.open)+","+delayTime+"s");
                               break;
                           case "关":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.close)+","+delayTime+"s");
                               break;
                           case "上升":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.go_up)+","+delayTime+"s");
                               break;
                           case "下降":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.go_down)+","+delayTime+"s");
                               break;
                           case "停":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.stop)+","+delayTime+"s");
                               break;
                           case "停止":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.quit)+","+delayTime+"s");
                               break;
                           case "桌插1中的端口1":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_port1)+","+delayTime+"s");
                               break;
                           case "桌插1中的端口2":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_port2)+","+delayTime+"s");
                               break;
                           case "桌插2中的端口1":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_socket2_port1)+","+delayTime+"s");
                               break;
                           case "桌插2中的端口2":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_socket2_port2)+","+delayTime+"s");
                               break;
                           case "本地HDMI信号源":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_hdmi)+","+delayTime+"s");
                               break;
                           case "音量加":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_soundPlus)+","+delayTime+"s");
                               break;
                           case "音量减":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_soundMinus)+","+delayTime+"s");
                               break;
                           case "频道加":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_channelPlus)+","+delayTime+"s");
                               break;
                           case "频道减":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_channelMinus)+","+delayTime+"s");
                               break;
                           case "视频混音,开":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.audio_vedio_mix_open)+","+delayTime+"s");
                               break;
                           case "视频混音,关":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.audio_vedio_mix_close)+","+delayTime+"s");
                               break;
                           case "功放混音,开":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.audio_amp_mix_open)+","+delayTime+"s");
                               break;
                           case "功放混音,关":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.audio_amp_mix_close)+","+delayTime+"s");
                               break;
                           case "开启":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_open)+","+delayTime+"s");
                               break;
                           case "关闭":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_close)+","+delayTime+"s");
                               break;
                           case "设置":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_set)+","+delayTime+"s");
                               break;
                           case "输入":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_input)+","+delayTime+"s");
                               break;
                           case "返回":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_back)+","+delayTime+"s");
                               break;
                           case "上键":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyUp)+","+delayTime+"s");
                               break;
                           case "下键":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyDown)+","+delayTime+"s");
                               break;
                           case "左键":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyLeft)+","+delayTime+"s");
                               break;
                           case "右键":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyRight)+","+delayTime+"s");
                               break;
                           default:
                               // An action missing from the table keeps its raw value but still
                               // gets the suffix, so "X" with delay "10" shows "X,10s".
                               tvNameOption.setText(devoption+","+delayTime+"s");
                               break;
                       }
                    }else {
                       // Mirror of the table above for a null, empty or 自定义 identifyOpt, producing
                       // the same text.
                       switch (devoption) {
                           case "开":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.open)+","+delayTime+"s");
                               break;
                           case "关":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.close)+","+delayTime+"s");
                               break;
                           case "上升":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.go_up)+","+delayTime+"s");
                               break;
                           case "下降":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.go_down)+","+delayTime+"s");
                               break;
                           case "停":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.stop)+","+delayTime+"s");
                               break;
                           case "停止":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.quit)+","+delayTime+"s");
                               break;
                           case "桌插1中的端口1":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_port1)+","+delayTime+"s");
                               break;
                           case "桌插1中的端口2":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_port2)+","+delayTime+"s");
                               break;
                           case "桌插2中的端口1":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_socket2_port1)+","+delayTime+"s");
                               break;
                           case "桌插2中的端口2":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_socket2_port2)+","+delayTime+"s");
                               break;
                           case "本地HDMI信号源":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.matrix_hdmi)+","+delayTime+"s");
                               break;
                           case "音量加":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_soundPlus)+","+delayTime+"s");
                               break;
                           case "音量减":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_soundMinus)+","+delayTime+"s");
                               break;
                           case "频道加":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_channelPlus)+","+delayTime+"s");
                               break;
                           case "频道减":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_channelMinus)+","+delayTime+"s");
                               break;
                           case "视频混音,开":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.audio_vedio_mix_open)+","+delayTime+"s");
                               break;
                           case "视频混音,关":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.audio_vedio_mix_close)+","+delayTime+"s");
                               break;
                           case "功放混音,开":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.audio_amp_mix_open)+","+delayTime+"s");
                               break;
                           case "功放混音,关":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.audio_amp_mix_close)+","+delayTime+"s");
                               break;
                           case "开启":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_open)+","+delayTime+"s");
                               break;
                           case "关闭":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_close)+","+delayTime+"s");
                               break;
                           case "设置":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_set)+","+delayTime+"s");
                               break;
                           case "输入":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_input)+","+delayTime+"s");
                               break;
                           case "返回":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_back)+","+delayTime+"s");
                               break;
                           case "上键":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyUp)+","+delayTime+"s");
                               break;
                           case "下键":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyDown)+","+delayTime+"s");
                               break;
                           case "左键":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyLeft)+","+delayTime+"s");
                               break;
                           case "右键":
                               tvNameOption.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyRight)+","+delayTime+"s");
                               break;
                           default:
                               tvNameOption.setText(devoption+","+delayTime+"s");
                               break;
                       }

                    }

                }

            }

            // Runs on every path, after the text is set. The drawable name is deviconsmall with
            // "_small" appended, so "abc" becomes "abc_small", and UiUtils.getDrawResourceID turns
            // that name into the id given to setImageResource. A null deviconsmall becomes
            // "null_small" through string concatenation.
            ivDevOptionIcon.setImageResource(UiUtils.getDrawResourceID(deviconsmall+"_small"));


        }
    }
}
