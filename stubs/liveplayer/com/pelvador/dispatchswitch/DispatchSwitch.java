// Stand-in for the live library's native dispatch switch (com.pelvador.dispatchswitch): a small
// replacement written from LocalDispatch's calls. Start asks the delegate to fetch the dispatch
// data; SetDispatchData reads it ({"code":200,"data":{PROTOCOL:{RESOLUTION:URL,...},...}}, as the
// live service replacement answers dispatch_play and default_server), reports the resolutions of
// the protocol asked for and starts the one asked for (else the first). It measures nothing and
// never switches by itself.
package com.pelvador.dispatchswitch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DispatchSwitch {

    public enum PelvaDorDispatchSwitchModel {
        kPelvaDorAutoSwitchModel(0),
        kPelvaDorNoSwitchOriginalResolutionModel(1);

        private final int value;

        PelvaDorDispatchSwitchModel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface DispatchSwitchDelegate {
        void OnStartWithUrl(String url, String resolution);

        void OnDispatchWithUrl(String dispatchUrl);

        void OnStopPlay();

        void OnSupportResolutions(String resolutions);

        void OnPlayEvent(int what, String param);

        int GetBufferTimeSec();

        String GetDispatchUrl();

        String GetDefaultPlayUrls();
    }

    /** Play event: the dispatch data names no stream of the protocol asked for. */
    private static final int EVENT_DISPATCH_FAILED = 3;

    private DispatchSwitchDelegate delegate;
    private String resolution = "same";
    private String protocol = "rtmp_url";
    private String originalUrl = "";
    private boolean running;

    public void SetDelegate(DispatchSwitchDelegate delegate) {
        this.delegate = delegate;
    }

    /** The model is kept for nothing: the stand-in never switches by itself. */
    public void Init(int model) {
    }

    public synchronized void Start(String resolution, String options, String cdnPriority) {
        this.resolution = resolution;
        try {
            protocol = new JSONObject(options).optString("protocol_type", protocol);
        } catch (JSONException e) {
            // no options: the last protocol stays
        }
        running = true;
        if (delegate != null) {
            delegate.OnDispatchWithUrl(delegate.GetDispatchUrl());
        }
    }

    public synchronized void SetDispatchData(String data) {
        if (!running || delegate == null) {
            return;
        }
        JSONObject urls = null;
        try {
            JSONObject answer = new JSONObject(data);
            JSONObject streams = answer.optInt("code") == 200 ? answer.optJSONObject("data") : null;
            urls = streams == null ? null : streams.optJSONObject(protocol);
        } catch (JSONException e) {
            // not dispatch data
        }
        JSONArray names = urls == null ? null : urls.names();
        if (names == null) {
            delegate.OnPlayEvent(EVENT_DISPATCH_FAILED, "no " + protocol + " stream");
            return;
        }
        delegate.OnSupportResolutions(names.toString());
        String chosen = urls.has(resolution) ? resolution : names.optString(0);
        originalUrl = urls.optString(chosen);
        delegate.OnStartWithUrl(originalUrl, chosen);
    }

    public synchronized void Stop() {
        running = false;
    }

    public synchronized void Reset() {
        running = false;
        originalUrl = "";
    }

    public synchronized void DeleteDispatchSwitch() {
        delegate = null;
    }

    /** The player's events; the stand-in does not react to them. */
    public void SetPlayEvent(int what, String param) {
    }

    public String GetOriginalUrl() {
        return originalUrl;
    }

    /** Fetches the dispatch data again (e.g. when a live turns into its playback). */
    public synchronized void PushMsgInfo() {
        running = true;
        if (delegate != null) {
            delegate.OnDispatchWithUrl(delegate.GetDispatchUrl());
        }
    }
}
