/*
 * Renders a join or leave button for one circle or forum and sends the change to the server.
 * bindView passes the bound JoinInfo's isJoined to reset, which sets the label and background and
 * records the state in isjoined. After login, joinClick reads that field to pick the cancel or
 * attention endpoint. Leaving first asks for confirmation. A successful reply calls reset with the
 * new state, and a circle_join_change event carrying the circle id and isjoined is fired after
 * every reply.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.main.login.UserApi;

public class CircleJoinBottomView extends DataView<JoinInfo>{
    @BindView(R.id.join)
    @ClickAlpha
    TextView joinV;


    /**
     * Wraps a view that already sits in the caller's layout; the other constructor inflates
     * include_join itself.
     */
    public CircleJoinBottomView(Context context, View view) {
        super(context, view);
    }
    public CircleJoinBottomView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.include_join,null));
    }

    @Override
    public void bindView(JoinInfo data) {
        reset(data.isJoined);
    }

    /**
     * Tracks the state last shown by reset. joinClick relies on this field, not on the JoinInfo,
     * to decide between joining and leaving.
     */
    private boolean isjoined;
    @OnClick(R.id.join)
    public  void  joinClick(){
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = null;
                if(isjoined){
                    net = Net.url("https://app.circles.example/mag/circle/v1/show/circleCancleAttention");
                }else{
                    net = Net.url("https://app.circles.example/mag/circle/v1/show/circleAttention");
                }
                net.param("circle_id",getData().circle_id);
                // A final copy is needed because the anonymous callbacks below capture it.
                final Net     finalNet = net;
                if(isjoined){
                    Ioc.get(IDialog.class).showDialog(context, "提示", "确定退出圈子？", new DialogCallBack(){

                        @Override
                        public void onClick(int code) {
                            // Only dialog code -1 goes on to post; any other code leaves
                            // membership unchanged.
                            if(code == -1){
                                finalNet.post(new Task<Result>(){

                                    @Override
                                    public void onResult(Result result) {
                                        if(result.success()){
                                            reset(false);
                                        }
                                        // Fired even when the request fails, in which case
                                        // isjoined still holds the old value. Listeners therefore
                                        // receive the state now shown, not the attempted one.
                                        Ioc.get(EventBus.class).fireEvent("circle_join_change",getData().circle_id+"",isjoined);
                                    }

                                });
                            }

                        }
                    });

                }else{
                    finalNet.post(new Task<Result>(){

                        @Override
                        public void onResult(Result result) {
                            if(result.success()){
                                reset(true);
                            }
                            // Same as the leave path: on success reset(true) updates isjoined
                            // before the event reads it.
                            Ioc.get(EventBus.class).fireEvent("circle_join_change",getData().circle_id+"",isjoined);
                        }

                    });
                }

            }
        });
    }
    /**
     * Reads getData().type, so data must be bound before this is called. Type 1 picks the forum
     * strings and any other type picks the circle strings. A joined state gets the disabled
     * background and a not-joined state gets the link background.
     */
    public void reset(boolean isjoined){
        if(isjoined){
            joinV.setText(getData().type == 1?R.string.forum_info_button_joined:R.string.circle_info_button_joined);
        }else{
            joinV.setText(getData().type == 1?R.string.forum_info_button_join:R.string.circle_info_button_join);
        }
        joinV.setBackgroundResource(isjoined?R.drawable.btn_round_disable_n:R.drawable.btn_round_link_n);
        this.isjoined = isjoined;
    }
}
