/*
 * Connects a player to a DispatchSwitch engine that chooses the playback address. Callers store
 * the dispatch URL, fallback URLs, resolution, stream type and subtitle options, and onStart turns
 * these into a JSON options string and asks the engine to start. The engine calls back through the
 * delegate methods. OnDispatchWithUrl starts an async HTTP GET of the given URL and feeds the
 * response body back through SetDispatchData, or the stored fallback URLs if the request fails.
 * OnStartWithUrl and OnSupportResolutions reach the DispatchListener as events -260 and -261.
 * release deletes the engine and nulls the field, after which the guarded methods do nothing.
 */
package com.pelvador.player;

import android.text.TextUtils;

import com.pelvador.dispatchswitch.DispatchSwitch;

import org.json.JSONObject;

/**
 * 播放分发处理
 * 统一处理rtmp、hls二次分发
 * 以及切换清晰度分发事件
 */
public class LocalDispatch implements DispatchSwitch.DispatchSwitchDelegate {
  private static final String TAG = "LocalDispatch";
  /**
   * Set to null only by release; callbacks copy it into a local before use so a concurrent release
   * cannot null it mid-call.
   */
  private DispatchSwitch mDispatchSwitch = null;
  private DispatchListener dispatchListener;
  public int live_subtitle = 0;//实时双语字幕开关,1为开启
  public String live_subtitle_mps = "";//字幕语言,默认为空

  public String mDispatchURL = "";//二次分发地址
  public String mDefaultURLS = "";//可使用的播放地址
  public String mCurrentDPI = "same";//默认清晰度
  public String mCDN_Priority = "";//调度优先级,默认为空
  public String mCurrentStreamType = "rtmp_url";
  /**
   * Reported to the engine through GetBufferTimeSec; nothing in this class changes it from 10.
   */
  private int mBufferSeconds = 10;

  public LocalDispatch() {
    mDispatchSwitch = new DispatchSwitch();
    mDispatchSwitch.SetDelegate(this);
  }

  public void setDispatchListener(DispatchListener listener) {
    this.dispatchListener = listener;
  }
  /**
   * 调起播放
   *
   * @param dispatch_url 分发地址,用于二次分发
   * @param default_url  备用地址,二次分发失败时使用
   */
  public void onStart(String dispatch_url, String default_url,String cdn_priority) {
    // A null priority becomes an empty string, so Start always receives a non-null value.
    mCDN_Priority = (cdn_priority == null) ? "" : cdn_priority;
    onStart(dispatch_url, default_url);
  }
  public void onStart(String dispatch_url, String default_url) {
    // When a different dispatch reference arrives, the old addresses and engine state are cleared
    // before the new pair is stored. Passing the same reference again keeps both and only repeats
    // the start.
    if (mDispatchURL != dispatch_url) {
      reSet();
      mDispatchURL = dispatch_url;
      mDefaultURLS = default_url;
    }
    onStart();
  }

  public void onStart(String definition) {
    // Kept after the call, so later restarts without a resolution (resume, subtitle changes)
    // request this one.
    mCurrentDPI = definition;
    onStart();
  }

  public void onStart() {
    // Locking on a local copy keeps the lock object fixed even if release nulls the field. The
    // inner check then returns if release already ran.
    final DispatchSwitch dispatchSwitch = mDispatchSwitch;
    if (dispatchSwitch != null) {
      synchronized (dispatchSwitch) {
        if (mDispatchSwitch == null) {
          return;
        }
        //清晰度是916crop时，指定不切换的原始分辨率模式
        if (mCurrentDPI.equals("916crop")) {
          mDispatchSwitch.Init(DispatchSwitch.PelvaDorDispatchSwitchModel.kPelvaDorNoSwitchOriginalResolutionModel.getValue());
        }
        String options = "";
        try {
          // With live_subtitle 1 and language en, the options are
          // {"protocol_type":"rtmp_url","live_subtitle":1,"live_subtitle_mps":"en"}. Each subtitle
          // key is left out when it is off or empty.
          JSONObject data = new JSONObject();
          data.put("protocol_type",mCurrentStreamType);
          if(1 == live_subtitle) {
            data.put("live_subtitle",live_subtitle);
          }
          if(live_subtitle_mps != null && !live_subtitle_mps.equals("")){
            data.put("live_subtitle_mps",live_subtitle_mps);
          }
          options = data.toString();
        }catch (Exception e){
          e.printStackTrace();
        }
        mDispatchSwitch.Start(mCurrentDPI, options , mCDN_Priority);
      }
    }
  }

  /**
   * 停止分发及切换
   */
  public void stop() {
    if (mDispatchSwitch != null) {
      mDispatchSwitch.Stop();
    }
  }

  /**
   * Clearing both addresses makes resumeAble false until onStart stores new ones.
   */
  public void reSet() {
    mDefaultURLS = "";
    mDispatchURL = "";
    if (mDispatchSwitch != null) {
      mDispatchSwitch.Reset();
    }
  }

  public void release() {
    if (mDispatchSwitch != null) {
      synchronized (mDispatchSwitch) {
        // Checked again under the lock so two concurrent releases delete the engine only once.
        if (mDispatchSwitch != null) {
          mDispatchSwitch.Stop();
          reSet();
          mDispatchSwitch.DeleteDispatchSwitch();
          mDispatchSwitch = null;
        }
      }
    }
  }

  public void setPlayEvent(int what, String param) {
    if (mDispatchSwitch != null) {
      mDispatchSwitch.SetPlayEvent(what, param);
    }
  }

  /********************************SDK内部调用********************************/
  /**
   * 分发事件回调
   */
  @Override
  public void OnStartWithUrl(final String url,final String mResolution) { //二次分发结果
    // The engine's chosen resolution replaces the requested one, so later restarts ask for what
    // actually played.
    mCurrentDPI = mResolution;
    sendEvent(-260, mResolution, url);
  }

  public String getOriginalUrl() {
     return mDispatchSwitch.GetOriginalUrl();
  }
  @Override
  public void OnDispatchWithUrl(String dispatch_url) {
    // The engine supplies the URL to fetch; the stored fallback URLs serve as the result if the
    // request fails.
    getDispatchURL(dispatch_url, mDefaultURLS);
  }

  @Override
  public void OnStopPlay() {
    if (dispatchListener != null) {
      dispatchListener.onStop();
    }
  }

  @Override
  public void OnSupportResolutions(final String supportResolution) { //可播放分辨率
    // The list of playable resolutions travels in the param slot, with an empty URL.
    sendEvent(-261, supportResolution, "");
  }

  @Override
  public void OnPlayEvent(int what, String param) {
    if (dispatchListener != null) {
      dispatchListener.onEvent(what, param, "");
    }
  }

  @Override
  public int GetBufferTimeSec() {
    return mBufferSeconds;
  }

  private void sendEvent(final int event, final String param, final String url) {
    if (dispatchListener != null) {
      dispatchListener.onEvent(event, param, url);
    }
  }


  public void pushMsgInfo() {
    mDispatchSwitch.PushMsgInfo();
  }

  @Override
  public String GetDispatchUrl() {
    return mDispatchURL;
  }

  /**
   * 获取二次分发地址
   */
  private void getDispatchURL(String dispatch_url, final String default_url) {
    // For a null or empty URL nothing is fetched and the engine receives no data from this call.
    if (dispatch_url != null
        && dispatch_url.length() > 0) {
      AsyncHttpsURLConnection connection = new AsyncHttpsURLConnection(dispatch_url,
          new AsyncHttpsURLConnection.VhHttpsURLCallBack() {
            @Override
            public void onError(int errorCode, String errorMsg) {
              // Reading the field inside each callback means a release during the request drops
              // the result instead of passing it to a deleted engine.
              DispatchSwitch dispatchSwitch = mDispatchSwitch;
              if (dispatchSwitch != null) {
                dispatchSwitch.SetDispatchData(default_url);
              }
            }

            @Override
            public void onSuccess(String response) {
              DispatchSwitch dispatchSwitch = mDispatchSwitch;
              if (dispatchSwitch != null) {
                dispatchSwitch.SetDispatchData(response);
              }
            }
          });
      connection.get();
    }
  }

  public boolean resumeAble(){
    // True only while a dispatch address is stored, that is between onStart and reSet or release.
    return !TextUtils.isEmpty(mDispatchURL);
  }

  @Override
  public String GetDefaultPlayUrls() {
    // The engine receives no default URLs through this callback; fallback addresses reach it only
    // through the error path of getDispatchURL.
    return "";
  }
}
