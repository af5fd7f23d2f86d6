/*
 * Shows one card type's purchase page: an unfinished-order banner, an audio clip with play button
 * and progress bar, intro texts and a grid of items. Data arrives through updateData, which keeps
 * it in fields so onResume can apply it again; setData fills the views and builds a MediaPlayer
 * that prepares asynchronously. play toggles playback and, before preparation ends, defers the
 * start through mStartOnPrepared; a Handler then reposts a message every 300 ms to move the bar
 * and time text. Pausing or becoming invisible stops and releases a playing player, and onDestroy
 * releases any player.
 */
package com.ixtetix.app.fragment.card;

import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.vip.BuyCardCenterActivity;
import com.ixtetix.app.adapter.vip.BuyCardItemAdapter;
import com.ixtetix.app.bean.vip.BuyCardCenter;
import com.ixtetix.app.bean.vip.BuyCardCenter.TBuyCardCenter;
import com.ixtetix.app.utils.StatisticsEvent;
import com.ixtetix.app.utils.StatisticsUtil;

import lib.hd.fragment.base.BaseFragment;
import lib.self.views.NoCacheGridView;

public class BaseCardFragment extends BaseFragment {

    private LinearLayout mLlUndoneOrder;
    private TextView mTvRecordTitle, mTvSumTime, mTvCurrentTime;
    private ImageView mIvRecordControl;
    private SeekBar mSbRecord;
    private TextView mTvIntroductionTitle;
    private TextView mTvIntroductionContent;
    private TextView mTvPrivilege;
    private NoCacheGridView mGridView;
    private TextView mTvNoviceTips;

    private ImageView mIntroduceArrowLeft;
    private ImageView mIntroduceArrowRight;
    private ImageView mPrivilegeArrowLeft;
    private ImageView mPrivilegeArrowRight;

    private boolean mIsHasOrder;//true-未完成订单 ；false-没有订单

    /**
     * Last data from updateData; onResume reapplies it and play uses its audio_url to rebuild a
     * released player.
     */
    private BuyCardCenter buyCardCenter;
    private BuyCardItemAdapter mAdapter;
    /**
     * Card type from updateData: 0 selects the gold arrows, guide text and statistics event, any
     * other value the ordinary ones.
     */
    private int type = 0;
    private String mGoldGuideText, mVipGuideText;
    /**
     * False from the moment a player is created until its onPrepared runs; play does not start an
     * unprepared player.
     */
    private boolean mIsPrepared;
    /**
     * Set when play is called before preparation ends; onPrepared clears it and starts playback,
     * and stopRecord clears it to drop the request.
     */
    private boolean mStartOnPrepared;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_card;
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean useLazyLoad() {
        return false;
    }

    @Override
    public void findViews() {
        mLlUndoneOrder = (LinearLayout) findViewById(R.id.card_ll_undoneOrder);
        mTvRecordTitle = (TextView) findViewById(R.id.card_record_tv_title);
        mIvRecordControl = (ImageView) findViewById(R.id.card_record_iv_control);
        mSbRecord = (SeekBar) findViewById(R.id.card_record_sb_progress);
        mTvSumTime = (TextView) findViewById(R.id.card_record_tv_sumTime);
        mTvCurrentTime = (TextView) findViewById(R.id.card_record_tv_currentTime);
        mTvIntroductionTitle = (TextView) findViewById(R.id.card_tv_introduction_title);
        mTvIntroductionContent = (TextView) findViewById(R.id.card_tv_introduction_content);
        mTvPrivilege = (TextView) findViewById(R.id.card_tv_privilege);
        mGridView = (NoCacheGridView) findViewById(R.id.card_gridView);
        mIntroduceArrowLeft = (ImageView) findViewById(R.id.card_introduce_iv_arrow_left);
        mIntroduceArrowRight = (ImageView) findViewById(R.id.card_introduce_iv_arrow_right);

        mPrivilegeArrowLeft = (ImageView) findViewById(R.id.card_privilege_iv_arrow_left);
        mPrivilegeArrowRight = (ImageView) findViewById(R.id.card_privilege_iv_arrow_right);
        mTvNoviceTips = (TextView) findViewById(R.id.card_tv_novice_tips);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplying the stored data also rebuilds the player if stopRecord released it, because
        // initMediaPlayer only builds one when none exists.
        if (buyCardCenter != null) {
            updateData(mIsHasOrder, buyCardCenter, type, mGoldGuideText, mVipGuideText);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // stopRecord releases the player only when it is playing; removing all handler messages
        // ends the 300 ms progress loop.
        stopRecord();
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        stopRecord();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike stopRecord, this releases the player whether or not it is playing.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.card_ll_undoneOrder);
        setOnClickListener(R.id.card_record_iv_control);

        mAdapter = new BuyCardItemAdapter();
        mGridView.setAdapter(mAdapter);

        // The bar is switched off for touch, so only the handler and the player listeners move it.
        mSbRecord.setClickable(false);
        mSbRecord.setEnabled(false);
        mSbRecord.setSelected(false);
        mSbRecord.setFocusable(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.card_ll_undoneOrder:
                ((BuyCardCenterActivity) getActivity()).clickUnfinishedOrder();
                break;
            case R.id.card_record_iv_control:

                // Which statistics event is saved depends on type: any non-zero type logs the
                // ordinary audio event, 0 the golden one.
                if (type != 0){//普卡
                    StatisticsUtil.getIntance().saveEvent(StatisticsEvent.getInstant().shoping_ordinaryaudio);
                }else{
                    StatisticsUtil.getIntance().saveEvent(StatisticsEvent.getInstant().shoping_goldenaudio);
                }

                // Playing the clip needs no microphone, so it starts without asking for one.
                play();
                break;
        }
    }

    /**
     * 更新数据
     *
     * @param isHasOrder 是否有未完成订单
     * @param type       卡片类型：0-黄金卡，其他-普卡
     */
    public void updateData(boolean isHasOrder, BuyCardCenter buyCardCenter, int type, String gold_guide_text, String vip_guide_text) {
        // Values are stored before the view check, so a call made before findViews is not lost:
        // onResume applies them later.
        mIsHasOrder = isHasOrder;
        this.buyCardCenter = buyCardCenter;
        this.type = type;
        mGoldGuideText = gold_guide_text;
        mVipGuideText = vip_guide_text;
        // mTvRecordTitle serves as the sign that findViews has run and the views can be filled.
        if (mTvRecordTitle != null) {
            setData();
            if (type != 0) {
                // Only an exact empty string hides the tips; null is not equal to "" and so also
                // shows the tips view.
                if (!"".equals(vip_guide_text)) {
                    showView(mTvNoviceTips);
                    mTvNoviceTips.setText(vip_guide_text);
                } else {
                    goneView(mTvNoviceTips);
                }
                mIntroduceArrowLeft.setImageResource(R.mipmap.icon_ordinary_arrow_left);
                mPrivilegeArrowLeft.setImageResource(R.mipmap.icon_ordinary_arrow_left);
                mIntroduceArrowRight.setImageResource(R.mipmap.icon_ordinary_arrow_right);
                mPrivilegeArrowRight.setImageResource(R.mipmap.icon_ordinary_arrow_right);
            } else {
                if (!"".equals(gold_guide_text)) {
                    showView(mTvNoviceTips);
                    mTvNoviceTips.setText(gold_guide_text);
                } else {
                    goneView(mTvNoviceTips);
                }
                mIntroduceArrowLeft.setImageResource(R.mipmap.icon_gold_arrow_left);
                mPrivilegeArrowLeft.setImageResource(R.mipmap.icon_gold_arrow_left);
                mIntroduceArrowRight.setImageResource(R.mipmap.icon_gold_arrow_right);
                mPrivilegeArrowRight.setImageResource(R.mipmap.icon_gold_arrow_right);
            }
        }
    }

    public void setData() {
        // Needs buyCardCenter set and views found; updateData calls it only after both hold.
        if (mIsHasOrder) {
            showView(mLlUndoneOrder);
        } else {
            goneView(mLlUndoneOrder);
        }

        mTvRecordTitle.setText(buyCardCenter.getString(TBuyCardCenter.audio_title));
        mTvIntroductionTitle.setText(buyCardCenter.getString(TBuyCardCenter.infoTitle));
        mTvIntroductionContent.setText(buyCardCenter.getString(TBuyCardCenter.infoDesc));
        mTvPrivilege.setText(buyCardCenter.getString(TBuyCardCenter.privilegeTitle));
        mAdapter.setData(buyCardCenter.getItems());
        mAdapter.notifyDataSetChanged();

        // The URL is read only when no player exists yet, so while one exists a new audio_url does
        // not replace the loaded clip.
        initMediaPlayer(buyCardCenter.getString(TBuyCardCenter.audio_url));
    }

    private MediaPlayer mMediaPlayer;

    public void initMediaPlayer(String filePath) {

        // Any failure in setting the source or starting preparation releases the half-built player
        // and nulls it, so a later play tries to build it again.
        try {
            //第一次进入界面，播放器为空值狀態
            if (mMediaPlayer == null) {
                // 实例化
                // 通过指定字符串的路径 ， 来播放音乐
                mMediaPlayer = new MediaPlayer();
                mIsPrepared = false;

                // 设置音频的来源
                mMediaPlayer.setDataSource(filePath);

                // 播放之前先要进行装载(异步)
                mMediaPlayer.prepareAsync();

                // 设置播放器的准备监听
                mMediaPlayer
                        .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                            @Override
                            // 当播放器准备好的时候 获取 时间信息
                            public void onPrepared(MediaPlayer mp) {
                                // 总时长
                                long duration = mp.getDuration();

                                // 显示总时长
                                mTvSumTime.setText(timeParse(duration));
                                // Time text and bar are reset; the bar's maximum is the duration
                                // in milliseconds, the same unit as getCurrentPosition, so the two
                                // line up.
                                mTvCurrentTime.setText("00:00");

                                // 设置 拖动条 的最大进度
                                mSbRecord.setMax((int) duration);

                                // 设置初始拖动条的位置
                                mSbRecord.setProgress(0);

                                // 设置的媒体文件的位置
                                mp.seekTo(0);
                                // Marking the player ready before consuming the pending request
                                // lets the play call below pass its preparation check and start.
                                mIsPrepared = true;
                                if (mStartOnPrepared) {
                                    mStartOnPrepared = false;
                                    play();
                                }

                            }
                        });

                //设置当完成所有音乐时的监听
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // On completion the clip rewinds and the button returns to unselected, so
                        // the next play starts from 0.
                        mp.seekTo(0);

                        //总时长
                        long duration = mp.getDuration();
                        mTvSumTime.setText(timeParse(duration));
                        mTvCurrentTime.setText(timeParse(mp.getCurrentPosition()));
                        mSbRecord.setMax((int) duration);
                        mSbRecord.setProgress(mp.getCurrentPosition());
                        mIvRecordControl.setSelected(false);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }

    }

    //将指定时间转换成为00:00格式的字符串
    public static String timeParse(long duration) {
        String time = "";
        //分钟
        long minute = duration / 60000;
        //秒
        long seconds = duration % 60000;
        // Example: 125600 ms gives minute 2 and a remainder of 5600 ms, which rounds to 6 s, so
        // the result is 02:06.
        long second = Math.round((float) seconds / 1000);
        // 四舍五入到60秒时进位到下一分钟
        if (second >= 60) {
            minute++;
            second -= 60;
        }
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (second < 10) {
            time += "0";
        }
        time += second;
        return time;
    }

    /**
     * 创建一个handler，刷新播放进度
     */
    private static final int UPDATERECORD = 112;
    /**
     * Built without a looper argument, the handler runs on the thread that creates the fragment;
     * while a player exists each UPDATERECORD message moves the bar and time text and posts the
     * next one 300 ms later.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATERECORD) {
                // Once the player is null the message is not reposted, so the loop ends by itself.
                if (mMediaPlayer != null) {
                    // 设置 拖动条的 位置 ,刷新这个
                    mSbRecord.setProgress(mMediaPlayer.getCurrentPosition());
                    // 发生 这个延时处理的消息
                    handler.sendEmptyMessageDelayed(UPDATERECORD, 300);

                    mTvCurrentTime.setText(timeParse(mMediaPlayer
                            .getCurrentPosition()));
                    mSbRecord.setMax(mMediaPlayer.getDuration());
                }
            }
        }
    };

    /**
     * 播放
     */
    public void play() {
        // This needs a player built by setData. After stopRecord released it, it is rebuilt here
        // from the stored data.
        if (mMediaPlayer == null && buyCardCenter != null) {
            // A released or never-built player is rebuilt from the stored data; since the new one
            // is unprepared, this call then only records the start request.
            initMediaPlayer(buyCardCenter.getString(TBuyCardCenter.audio_url));
        }
        // No data yet, or a failed build, leaves nothing to play.
        if (mMediaPlayer == null) {
            return;
        }
        if (!mIsPrepared) {
            mStartOnPrepared = true;
            return;
        }
        // Each call toggles: a playing clip pauses, otherwise it starts and the progress loop is
        // kicked off.
        if (mMediaPlayer.isPlaying()) {
            // 暂停音乐
            mMediaPlayer.pause();
            mIvRecordControl.setSelected(false);
        } else {
            // 开始播放
            mMediaPlayer.start();
            mIvRecordControl.setSelected(true);
            handler.sendEmptyMessage(UPDATERECORD);
        }
    }

    /**
     * 停止
     */
    public void stopRecord() {
        // A paused or still-preparing player is kept; only a playing one is stopped, released and
        // nulled.
        mStartOnPrepared = false;
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mIvRecordControl.setSelected(false);
            mMediaPlayer.pause();
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 暂停
     */
    public void pauseRecord() {
        // Unlike stopRecord, the player is kept, so the next play resumes from the paused
        // position.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            if (mIvRecordControl != null) {
                mIvRecordControl.setSelected(false);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For request code 5, play runs only when the first result is granted; an empty result
        // array or a denial shows the toast, and super runs for every code.
        if (requestCode == 5) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                play();
            } else {
                showToast("麦克风功能被禁止，请在应用程序权限设置中开启");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
