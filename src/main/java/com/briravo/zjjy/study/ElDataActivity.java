/*
 * Shows one student's supplementary materials as a list that can be filtered by subject and by
 * category, and tracks each file's download state. initData reads the student id, then requests
 * the category options, the subject options and the material list. onResponse routes each reply by
 * its request code. dealList marks rows as finished or partly downloaded by comparing them with
 * the files already in the app's storage folder. The local broadcast receiver then updates the
 * same rows as the download service reports progress, completion or pause, and picking a filter in
 * the popup stores its id and requests the list again.
 */
package com.briravo.zjjy.study;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.view.QPVideoActivity;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.download.DownloadService;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.course.bean.ScreenBean;
import com.briravo.zjjy.study.adapter.ElDataAdapter;
import com.briravo.zjjy.study.bean.ElDataAddressBean;
import com.briravo.zjjy.study.bean.ElDataBean;
import com.briravo.zjjy.study.bean.ElDataTypeBean;
import com.briravo.zjjy.study.model.StudyModel;
import com.briravo.zjjy.study.view.ElCheckPop;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileBean;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ElDataActivity extends BaseActivity<NetPresenter, StudyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.select_ll)
    LinearLayout selectLl;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.one_rl)
    RelativeLayout oneRl;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.two_rl)
    RelativeLayout twoRl;
    @BindView(R.id.file_add_tv)
    TextView fileAddTv;

    /**
     * Rows handed to the adapter; each successful list reply replaces this list, and dealList and
     * dealBackList then change its entries in place.
     */
    private List<ElDataBean.DataDTO> listData = new ArrayList<>();
    private ElDataAdapter adapter;

    /**
     * studentId 当前学生ID
     */
    private String re_studentId = "";
    /**
     * Request codes passed to the presenter and handed back to onResponse and onError to tell the
     * replies apart.
     */
    private static final int TEACHER = 114;
    private static final int ND_TEACHER = 143;
    private static final int SCREEN_STATE = 103;
    private static final int DATA_LIST = 107;

    /**
     * Opens the screen for one student; the id travels as the "studentId" extra that initData
     * reads.
     */
    public static void actionStart(Context context, String studentId) {
        Intent intent = new Intent(context, ElDataActivity.class);
        intent.putExtra("studentId", studentId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_el_data;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected StudyModel initModel() {
        return new StudyModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("配套资料");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ElDataAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_studentId = getIntent().getStringExtra("studentId");
        }
        // The option lists only fill the popup data; the first getNetData call sends both filters
        // as empty strings, the same value the "all" entries carry.
        mPresenter.getData(TEACHER, re_studentId);//材料类型
        mPresenter.getData(SCREEN_STATE, re_studentId);//学科
        getNetData();

        // The popup must exist before initListener attaches its dismiss listener; it is anchored
        // to the filter bar.
        elCheckPop = new ElCheckPop(this, selectLl);

        //        注册广播
        IntentFilter intentFilter = new IntentFilter("bc_down");
        // These are the three download broadcasts that onReceive turns into row states.
        intentFilter.addAction("bc_down");
        intentFilter.addAction("bc_down_suc");
        intentFilter.addAction("bc_down_pause");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        // The folder shown here is the one dealList scans and the one finished files are opened
        // from.
        fileAddTv.setText("文件存储位置：" + AppUtils.getInstance().getKJPath());
    }

    private ElCheckPop elCheckPop;
    private List<ScreenBean.DataDTO> screenData = new ArrayList<>();
    private List<ElDataTypeBean.DataDTO> typeDTO = new ArrayList<>();

    @Override
    protected void initListener() {
        // When the popup closes, both arrows point down again; each label is enabled and its arrow
        // tinted blue only while that filter holds a non-empty id, so choosing an "all" entry (id
        // "") greys it back out.
        elCheckPop.setOnDismissListener(() -> {
            iv1.setImageResource(R.drawable.ic_sj_down);
            iv2.setImageResource(R.drawable.ic_sj_down);
            if (TextUtils.isEmpty(oneValue)) {
                oneTv.setEnabled(false);
                iv1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(ElDataActivity.this, R.color.c_9a_b1)));

            } else {
                oneTv.setEnabled(true);
                iv1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(ElDataActivity.this, R.color.c_blue_f0)));
            }
            if (TextUtils.isEmpty(twoValue)) {
                twoTv.setEnabled(false);
                iv2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(ElDataActivity.this, R.color.c_9a_b1)));
            } else {
                twoTv.setEnabled(true);
                iv2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(ElDataActivity.this, R.color.c_blue_f0)));
            }
        });

        // The row's download state picks the action: 0, 1 and 2 send the service the start action,
        // 3 plays or opens the file, and 4 (set while progress broadcasts arrive) sends the pause
        // action.
        adapter.setDownBtnCtrlClickListener((position, item) -> {
            Intent intent = new Intent(ElDataActivity.this, DownloadService.class);
            intent.putExtra("url", item.getFileUrl());
            intent.putExtra("id", item.getId());
            intent.putExtra("name", item.getFilename());

            switch (item.getDownType()) {
                case 0:
                case 1:
                case 2:
                    //开始下载
                    intent.setAction("0x01");
                    startService(intent);
                    break;
                case 3:
                    // dealList forces mp4 entries to state 3, so they are streamed from their URL
                    // rather than saved first.
                    if (item.getFileFormat().trim().endsWith("mp4")) {
                        //播放
                        QPVideoActivity.actionStart(ElDataActivity.this, item.getFileUrl().trim());
                    } else {
                        //打开
                        String path = AppUtils.getInstance().getKJPath();
                        // Other finished files are opened from the storage folder by file name,
                        // the same name dealList matches local files against.
                        FileOperationUtils.openFile(ElDataActivity.this, path + "/" + item.getFilename());
                    }

                    break;
                case 4:
                    //暂停
                    intent.setAction("0x02");
                    startService(intent);
                    break;
            }
        });

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Each case casts t[0] to the bean type that its request returns.
        switch (whichApi) {
            case TEACHER://材料类型
                ElDataTypeBean bean = (ElDataTypeBean) t[0];
                if ("200".equals(bean.getCode())) {
                    typeDTO = bean.getData();
                }
                // An "all categories" entry with an empty id goes first, so choosing it sends an
                // empty category with the list request.
                ElDataTypeBean.DataDTO dataDTO = new ElDataTypeBean.DataDTO();
                dataDTO.setName("全部分类");
                dataDTO.setId("");
                typeDTO.add(0, dataDTO);
                break;
            case SCREEN_STATE://学科
                ScreenBean dataBean = (ScreenBean) t[0];
                // A failed subject reply still leaves a list, so the "all subjects" entry below
                // always has somewhere to go.
                if (dataBean.getCode().equals("200")) {
                    screenData = dataBean.getData();
                } else {
                    screenData = new ArrayList<>();
                }
                ScreenBean.DataDTO dto = new ScreenBean.DataDTO();
                dto.setName("全部科目");
                dto.setId("");
                screenData.add(0, dto);
                break;
            case DATA_LIST:
                ElDataBean beans = (ElDataBean) t[0];
                // When the list is empty or the request fails, the filter bar is hidden only if no
                // filter is set, so a user who filtered down to nothing can still change the
                // filter.
                if (beans.getCode().equals("200") && beans.getData() != null) {
                    listData = beans.getData();
                    adapter.setNewInstance(dealList());
                    if (beans.getData().size() == 0) {
                        if (TextUtils.isEmpty(oneValue) && TextUtils.isEmpty(twoValue)) {
                            selectLl.setVisibility(View.GONE);
                        }
                        adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty, "暂无资料~"));
                    }
                } else {
                    if (TextUtils.isEmpty(oneValue) && TextUtils.isEmpty(twoValue)) {
                        selectLl.setVisibility(View.GONE);
                    }
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty, "暂无资料~"));
                }
                break;
            // A non-null address starts the service with the same extras and start action as the
            // row button.
            case ND_TEACHER://下载地址
                ElDataAddressBean eldb = (ElDataAddressBean) t[0];
                if ("200".equals(eldb.getCode())) {
                    if (eldb.getData() != null) {
                        Intent intent = new Intent(ElDataActivity.this, DownloadService.class);
                        intent.putExtra("url", eldb.getData().getFileUrl());
                        intent.putExtra("id", eldb.getData().getId());
                        intent.putExtra("name", eldb.getData().getFilename());
                        intent.setAction("0x01");
                        startService(intent);
                    } else {
                        showLongToast("下载地址为空！");
                    }
                } else {
                    showLongToast("下载地址为空！");
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        switch (whichApi) {
            // Only list failures are shown to the user; failures of the other requests fall
            // through with no effect.
            case DATA_LIST:
                showLongToast(errorMsg);
                if (adapter != null) {
                    if (TextUtils.isEmpty(oneValue) && TextUtils.isEmpty(twoValue)) {
                        selectLl.setVisibility(View.GONE);
                    }
                    adapter.setEmptyView(CommonUtils.getInstance().getEmptyView(this, R.drawable.empty, "暂无资料~"));
                }
                break;
        }
    }

    /**
     * 数据状态处理
     */
    private List<ElDataBean.DataDTO> dealList() {
        // Every local file is compared by name with every row, so the work grows with files times
        // rows.
        List<FileBean> filesAllMsg = FileOperationUtils.getFilesAllMsg(AppUtils.getInstance().getKJPath());
        if (filesAllMsg != null && filesAllMsg.size() > 0) {
            for (int i = 0; i < filesAllMsg.size(); i++) {
                for (int j = 0; j < listData.size(); j++) {
                    if (filesAllMsg.get(i).getName().equals(listData.get(j).getFilename())) {
                        // A local size equal to the listed size means the download finished.
                        if (listData.get(j).getFileSize() == filesAllMsg.get(i).getSize()) {
                            listData.get(j).setDownType(3);
                        } else {
                            //本地文件未下载完，按大小计算进度
                            double x = ((double) filesAllMsg.get(i).getSize() / (double) listData.get(j).getFileSize());
                            // Example: 300 bytes on disk of a 1200-byte file gives 0.25, so
                            // progress is 25 and the state is 2; a local file so much larger than
                            // the listed size that the result passes 100 counts as finished.
                            int r = (int) (x * 100);
                            if (r > 100) {
                                listData.get(j).setDownType(3);

                            } else {
                                listData.get(j).setDownType(2);
                                listData.get(j).setProgress(r);
                            }
                        }
                    }
                }
            }
        }
        // The trimmed format is appended to the title, so "Unit 1 " with "pdf" becomes "Unit
        // 1.pdf".
        for (int k = 0; k < listData.size(); k++) {
            listData.get(k).setTitle(listData.get(k).getTitle().trim() + "." + listData.get(k).getFileFormat().trim());
            // This runs after the file scan, so an mp4 row always ends in state 3 whatever was
            // found on disk.
            if (listData.get(k).getFileFormat().trim().endsWith("mp4")) {
                listData.get(k).setDownType(3);
            }
        }

        return listData;
    }

    /**
     * 适配器数据刷新
     */
    private List<ElDataBean.DataDTO> dealBackList(String name, int type, int progress) {
        // Every row whose file name equals the broadcast name is updated and the adapter is
        // redrawn for each match; the same list is returned, so the receiver's reassignment leaves
        // listData pointing at the same object.
        for (int i = 0; i < listData.size(); i++) {
            if (name.equals(listData.get(i).getFilename())) {
                LogUtils.getInstance().d("name--------------" + i);
                listData.get(i).setProgress(progress);
                listData.get(i).setDownType(type);
                adapter.notifyDataSetChanged();
            }
        }
        return listData;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The file name is the only key used to find the row a broadcast refers to.
            String name = intent.getStringExtra("name");
            LogUtils.getInstance().d("name----" + name + "----" + action);
            // A progress broadcast marks the row downloading (4), success marks it done (3) with
            // progress 0, and pause marks it resumable (2) while keeping the last progress.
            if (action.equals("bc_down")) {
                int progress = intent.getIntExtra("progress", 0);
                listData = dealBackList(name, 4, progress);
            } else if (action.equals("bc_down_suc")) {
                listData = dealBackList(name, 3, 0);
            } else if (action.equals("bc_down_pause")) {
                int progress = intent.getIntExtra("progress", 0);
                listData = dealBackList(name, 2, progress);
            }
        }
    };

    @OnClick({R.id.tt_back_iv, R.id.one_rl, R.id.two_rl})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.one_rl:
                iv1.setImageResource(R.drawable.ic_sj_up);
                // Popup type 1 receives the subject list and the current label; a pick shows its
                // name, stores its id in oneValue and reloads with both filters.
                elCheckPop.show(selectLl, 1, oneTv.getText().toString(), screenData, null, new ElCheckPop.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(int pos, String name, String value) {
                        oneTv.setText(name);
                        oneValue = value;
                        getNetData();
                    }
                });
                break;
            case R.id.two_rl:
                iv2.setImageResource(R.drawable.ic_sj_up);
                // Popup type 2 does the same with the category list, storing the chosen id in
                // twoValue.
                elCheckPop.show(selectLl, 2, twoTv.getText().toString(), null, typeDTO, new ElCheckPop.OnPopItemClickListener() {
                    @Override
                    public void onItemClick(int pos, String name, String value) {
                        twoTv.setText(name);
                        twoValue = value;
                        getNetData();
                    }
                });
                break;
        }
    }

    /**
     * Filter ids sent with every list request; an empty id matches the "all" entries and also
     * drives the greyed label and the hiding of the filter bar.
     */
    private String oneValue = "";//学科
    private String twoValue = "";//分类

    private void getNetData() {
        mPresenter.getData(DATA_LIST, re_studentId, oneValue, twoValue);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the broadcast manager from calling back into a destroyed activity.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
