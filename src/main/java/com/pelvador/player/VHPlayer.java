package com.pelvador.player;

import android.view.SurfaceView;

import com.pelvador.logmanager.VLog;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;

/**
 * 整体播放器接口
 * 统一播放器入口 直播播放器{@link LivePlayer} 点播播放器{@link VodPlayer}
 */

public interface VHPlayer {
  /**
   * Interface field, implicitly static and final. Used as the log tag of the default methods.
   */
  String TAG = "VHPlayer";
  /**
   * 启动播放，开启缓冲
   *
   * @param playUrl 视频地址
   */
  void startPlay(String playUrl);

  /**
   * 准备播放，可直接调用resume启动播放
   *
   * @param playUrl 视频地址
   */
  void prepare(String playUrl);

  /**
   * 停止播放
   */
  void stop();
  /**
   * 暂停当前播放状态
   * 只有播放状态才有效
   */
  void pause();
  /**
   * 恢复播放状态
   * 只有暂停状态才有效
   */
  void resume();

  /**
   * 释放播放相关资源
   */
  void release();
  /**
   * 播放器的状态
   *
   * @return 播放状态
   */
  Constants.State getState();
  /**
   * 跳转某时刻
   *
   * @param time 目标位置
   */
  void seekto(long time);
  /**
   * 用于日志追踪
   */
  void setLogParam(String param);
  /**
   * 调整播放速度
   *
   * @param speed 倍数
   * @return 实际设置的速度倍数
   */
  float setSpeed(float speed);
  /**
   * 获取当前播放位置
   *
   * @return 当前播放位置
   */
  long getPosition();
  /**
   * 获取视频总时长
   *
   * @return 视频总时长
   */
  long getDuration();
  /**
   * @return 当前播放状态
   */
  boolean isPlaying();
  /**
   * 设置监控数据监听
   *
   * @param playListener
   */
  void setListener(VHPlayerListener playListener);
  /**
   * 设置视频绘制模式
   *
   * @param mode 视频窗口绘制模式
   */
  void setDrawMode(int mode);
  /**
   * 静音设置
   */
  default void mute(){
    // The default only logs an error and leaves the volume unchanged. Implementations without
    // their own mute keep this behaviour. The same holds for unmute.
    VLog.e(TAG,"umimplemented mute");
  }
  /**
   * 静音恢复
   */
  default void unmute(){
    VLog.e(TAG,"umimplemented unmute");
  }
  /**
   * 设置播放窗口
   * @param view 播放窗口
   */
  void setDisplay(SurfaceView view);
  /**
   * 设置视频播放回调
   * @param play 播放回调
   */
  void setVideoPlayer(IVHVideoPlayer play);
  /**
   * 设置音频播放回调
   * @param play 播放回调
   */
  void setAudioPlayer(IVHAudioPlayer play);

}
