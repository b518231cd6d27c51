/*
 * Publishes a live stream through a LivePusher and, unless built stream-only, wires in audio/video
 * capture, noise cancelling, an event listener and chat/message servers. start first asks an
 * optional dispatch host for publish domains and tokens. publish then builds the push URL from
 * that answer or from the webinar info and starts the pusher; a failed or non-200 dispatch still
 * ends in publish. setWebinarInfo must run before start, since the URL building reads webinarInfo
 * directly. Chat calls and raw AAC/H264 pushes are forwarded to the chat server and pusher,
 * becoming no-ops or -1 when those are absent.
 */
package com.pelvador.business;

import android.text.TextUtils;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.WebinarInfoRemoteDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.business.data.source.WebinarInfoRepository;
import com.pelvador.logmanager.L;
import com.pelvador.player.Constants;
import com.pelvador.push.LivePusher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BroadcastFlash extends Push {

    private static final String TAG = "BroadcastFlash";
    /**
     * Defaults to 1 and is replaced only by a positive pushReconnectTimes in non-stream-only mode.
     */
    private int  RECONNECT = 1;
    private int currentTimes = 1;
    /**
     * Null until a dispatch reply with code 200 arrives. It is never cleared, so a later failed
     * dispatch reuses the earlier domains and tokens.
     */
    private DispatchParam dispatchParam;
    private LivePusher mPelvadorPushLive;

    private ChatServer chatServer;
    private MessageServer messageServer;

    public BroadcastFlash(Builder builder) {
        this.mPelvadorPushLive = new LivePusher(builder.videoCapture, builder.audioCapture, builder.config);
        this.streamOnly = builder.streamOnly;
        // In stream-only mode the capture, listener and both servers stay null, so the chat
        // methods below fall through their null checks.
        if (!streamOnly) {
            this.videoCapture = builder.videoCapture;
            this.mAudioCapture = builder.audioCapture;
            this.mPelvadorPushLive.openNoiseCancelling(builder.denoise);
            if (builder.config.pushReconnectTimes > 0)
                RECONNECT = builder.config.pushReconnectTimes;
            this.listener = builder.listener;
            mPelvadorPushLive.setListener(this.listener);
            this.chatServer = new ChatServer();
            chatServer.setCallback(builder.chatCallback);
            this.messageServer = new MessageServer();
            messageServer.setCallback(new MessageServer.Callback() {
                @Override
                public void onMsgServerClosed() {

                }

                @Override
                public void onMsgServerConnected() {

                }

                @Override
                public void onConnectFailed() {

                }

                @Override
                public void onEvent(MessageServer.MsgInfo msg) {

                }
            });
        }
    }

    @Override
  public void setWebinarInfo(WebinarInfo webinarInfo) {
    this.webinarInfo = webinarInfo;
    if (chatServer != null)
      chatServer.setWebinarInfo(webinarInfo);
    if (messageServer != null)
      messageServer.setWebinarInfo(webinarInfo);
  }

    @Override
    public void destroy() {
        // The pusher is released only while in START state; in any other state it is left as is.
        if (mPelvadorPushLive.getState() == Constants.State.START) {
            mPelvadorPushLive.release();
        }
        if (chatServer != null) {
            chatServer.disconnect();
        }
    }

    @Override
  public void start(final RequestCallback vhrequest) {
        // A second start while pushing reports error 20101 to the listener and never calls
        // vhrequest.
        if(mPelvadorPushLive.getState() == Constants.State.START){
            listener.onError(20101,0,PelvadorSDK.mContext.getString(R.string.living));
            return;
        }
        refreshPublishURL();
        // Success is reported as soon as refreshPublishURL returns, without looking at the
        // pusher's resulting state.
        if (vhrequest != null) vhrequest.onSuccess();
    }



    @Override
  public void stop() {
    if (mPelvadorPushLive.getState() == Constants.State.START) {
          mPelvadorPushLive.stop();
    }
  }

  @Override
    public void sendChat(String content,final RequestCallback vhrequest) {
      if (chatServer != null) {
         chatServer.sendChat(content,vhrequest);
         }
  }

  @Override
  public void sendCustom(JSONObject content,RequestCallback vhrequest) {
      if (chatServer != null) {
          chatServer.sendCustom(content,vhrequest);
      }
  }

  @Override
  public void connectChatServer() {
    if (chatServer == null)return;
    // Both connect and disconnect also require isAvaliable() from the base class.
    if (!isAvaliable())return;
      chatServer.connect();
  }



  @Override
  public void disconnectChatServer() {
    if (chatServer == null)return;
    if (!isAvaliable())return;
      chatServer.disconnect();
  }

      @Override
  public void acquireChatRecord(boolean allChatMsgs, ChatServer.ChatRecordCallback vhrequest) {
        if (chatServer != null)
        chatServer.acquireChatRecord(allChatMsgs,vhrequest);
  }

    @Override
    public void acquireChatRecord(int page, int limit, String msgId, String anchor_path, String is_role, ChatServer.ChatRecordCallback callback) {
        // The paged variant is not served by this publisher and always fails with code 20000.
        if(callback!=null) callback.onFailed(20000,PelvadorSDK.mContext.getString(R.string.error_no_support));
    }

    private void refreshPublishURL() {
        //调用直播域名分发
        if (TextUtils.isEmpty(webinarInfo.dispatch_host)) {
            publish();
        } else {
            // The slash is appended to webinarInfo itself, so later starts see the already
            // normalised host, and the path then joins as host/api/dispatch_publish.
            if (!webinarInfo.dispatch_host.endsWith("/"))
                webinarInfo.dispatch_host += "/";
            // stream_name is filled with webinar_id too.
            String publishUrl = webinarInfo.dispatch_host + "api/dispatch_publish?webinar_id=" +
                    webinarInfo.webinar_id + "&stream_name=" + webinarInfo.webinar_id + "&webinar_type=1&accesstoken=pelvador&client_type=3&appkey=" + PelvadorSDK.APP_KEY + "&bu=0";
            L.innerLog(TAG, publishUrl);
            WebinarInfoRepository.getInstance(WebinarInfoRemoteDataSource.getInstance()).getPublishURL(publishUrl, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
                @Override
                public void onWebinarInfoLoaded(String jsonResult, WebinarInfo webinarInfo) {
                    // A reply arriving after pushing has started is dropped without calling
                    // publish.
                    if (mPelvadorPushLive.getState() == Constants.State.START) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(jsonResult);
                        String msg = jsonObject.optString("msg");
                        int code = jsonObject.optInt("code");
                        // Any other code, or unparsable JSON, skips building dispatchParam but
                        // still reaches publish below. publish then uses the previous
                        // dispatchParam or the webinar fallback.
                        if (code == 200) {
                            dispatchParam = new DispatchParam();
                            JSONObject data = jsonObject.optJSONObject("data");
                            JSONArray publish_domainname = data.optJSONArray("publish_domainname");
                            // Domains keep their reply order; publish uses only the first.
                            if (publish_domainname != null && publish_domainname.length() > 0) {
                                List<String> urls = new ArrayList<>();
                                for (int i = 0; i < publish_domainname.length(); i++) {
                                    urls.add(publish_domainname.optString(i));
                                }
                                dispatchParam.urls = urls;
                            }
                            JSONObject args = data.optJSONObject("publish_args");
                            // Without publish_args the token fields keep their empty defaults and
                            // go into the URL as empty values.
                            if (args != null) {
                                dispatchParam.accesstoken = args.optString("accesstoken");
                                dispatchParam.token = args.optString("token");
                                dispatchParam.mixer = args.optString("mixer");
                                dispatchParam.vhost = args.optString("vhost");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    publish();
                }

                @Override
                public void onError(int type, String errorStr) {
                    // A failed dispatch request still publishes, using the fallback URL or an
                    // earlier dispatch result.
                    publish();
                }
            });
        }
    }


    private void publish() {
        if (mPelvadorPushLive == null) {
        } else if (mPelvadorPushLive.getState() == Constants.State.START) {
            return;
        }
        String publish_url;
        // The dispatch form is used only when at least one publish domain has been received.
        if (dispatchParam == null || dispatchParam.urls == null || dispatchParam.urls.size() <= 0) {
            // Fallback form: media_srv?token=<streamtoken>/<webinar_id>.
            publish_url = webinarInfo.media_srv + "?token=" + webinarInfo.streamtoken + "/" + webinarInfo.webinar_id;
        } else {
            // Every parameter is joined with '?', and the stream path is webinar_id directly
            // followed by user_id; for example, webinar 100 and user 7 give "/1007".
            publish_url = dispatchParam.urls.get(0) + "?vhost=" + dispatchParam.vhost + "?token=" + dispatchParam.token + "?webinar_id=" + webinarInfo.webinar_id + "?ismix=0?mixserver=" + dispatchParam.mixer
                    + "?accesstoken=" + dispatchParam.accesstoken + "/" + webinarInfo.webinar_id + webinarInfo.user_id;
        }
        // the publish url carries stream tokens, so only the webinar id is logged
        L.innerLog(TAG, "publish webinar " + webinarInfo.webinar_id);
        // The log parameter is handed over before start so it is already set when pushing begins.
        mPelvadorPushLive.setLogParam(getDataCollectionStr());
        mPelvadorPushLive.start(publish_url);
    }

    private String getDataCollectionStr(){
    	String dataCollectionStr = "";
    	// Without webinarInfo or data_report the report string stays empty.
    	if (webinarInfo != null&&webinarInfo.data_report!=null) {
    		//vid,vtype,vfid,topic,host,guid
    		try {
				JSONObject jsonObject=new JSONObject();
				jsonObject.put("topic", webinarInfo.data_report.topic);
				jsonObject.put("sessionId", webinarInfo.session_id);
				jsonObject.put("bu", "0");
				jsonObject.put("guid", webinarInfo.data_report.guid);
				jsonObject.put("pf", 5);
				jsonObject.put("uid", webinarInfo.join_id);
				jsonObject.put("vfid", webinarInfo.data_report.vfid);
				jsonObject.put("vid", webinarInfo.data_report.vid);
				jsonObject.put("vtype", webinarInfo.data_report.vtype);
				jsonObject.put("aid", webinarInfo.webinar_id);
				jsonObject.put("app_id", PelvadorSDK.APP_KEY);
				jsonObject.put("host", webinarInfo.data_report.host);
				// ndi is added only when a video capture source exists, which stream-only mode
				// never sets.
				if (videoCapture != null) {
					jsonObject.put("ndi", PelvadorSDK.getmIMEI());
				}
				dataCollectionStr = jsonObject.toString();
			} catch (JSONException e) {
				// A JSONException leaves the string empty instead of reporting partial JSON.
				e.printStackTrace();
			}
		}
    	L.d(TAG, "dataCollection:" + dataCollectionStr);
    	return dataCollectionStr;
	}

    /**
     * The three forwarding methods return -1 when no pusher exists, otherwise the pusher's own
     * result.
     */
    @Override
    public int PushAACDataTs(byte[] data, int size, int pts, long num) {
        if (mPelvadorPushLive != null)
            return mPelvadorPushLive.pushAACDataTs(data, size, pts, num);
        else return -1;
    }

    @Override
    public int PushH264DataTs(byte[] data, int size, int pts, long num) {
        if (mPelvadorPushLive != null)
            return mPelvadorPushLive.pushH264DataTs(data, size, pts, num);
        else return -1;
    }

    @Override
    public int setVolumeAmplificateSize(float num) {
        if (mPelvadorPushLive != null)
            return mPelvadorPushLive.setVolumeAmplificateSize(num);
        else return -1;
    }

    /**
     * String fields default to empty so a partial publish_args reply still builds a URL; urls
     * stays null unless the reply held at least one domain.
     */
    private class DispatchParam {
        String token = "";
      String mixer = "";
      String accesstoken = "";
        String vhost = "";
        List<String> urls;
    }
}
