/*
 * Downloads a PDF from the "url" extra with OkHttp, saves it to a fixed file in the app's cache,
 * and renders each page as a screen-wide bitmap added to pdfLl. initView shows the title and a
 * loading message. initData starts the download off the main thread. onResponse writes the file
 * and hands both the file and its bytes back to the main thread, where showPdf adds the pages and
 * sets the page count. Every failure along the way ends as a status message in pageTv.
 */
package com.briravo.zjjy.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.home.model.HomeModel;
import com.torvaro.comment.utils.StatusBarUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 查看PDF：downloads the "url" extra into the cache and shows its pages, drawn by Android's own
 * PdfRenderer, under the "title" extra with the page count.
 */
public class ShowPdfActivity extends BaseActivity<NetPresenter, HomeModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.page_tv)
    TextView pageTv;
    @BindView(R.id.pdf_ll)
    LinearLayout pdfLl;

    public static void actionStart(Context context, String title, String url) {
        Intent intent = new Intent(context, ShowPdfActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_pdf;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText(getIntent().getStringExtra("title"));
        pageTv.setText("加载中...");
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // A null, empty or whitespace-only url stops here with a message, and no request is sent.
        if (url == null || url.trim().isEmpty()) {
            pageTv.setText("文件地址为空");
            return;
        }
        // The file name is the same on every load, so each download overwrites the last one.
        File file = new File(getCacheDir(), "show_pdf.pdf");
        // enqueue runs the call on OkHttp's own thread, so both callbacks must go through
        // runOnUiThread before they touch any view.
        new OkHttpClient().newCall(new Request.Builder().url(url.trim()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                runOnUiThread(() -> pageTv.setText("文件加载失败"));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                byte[] bytes;
                // The response and the file stream are closed on every path. A status that isn't a
                // success, or a missing body, is turned into an IOException, so a 404 shows the
                // same "文件加载失败" as a network error.
                try (Response r = response; FileOutputStream out = new FileOutputStream(file)) {
                    if (!r.isSuccessful() || r.body() == null) {
                        throw new IOException("HTTP " + r.code());
                    }
                    bytes = r.body().bytes();
                    out.write(bytes);
                } catch (IOException e) {
                    // This calls the callback's own onFailure directly, so its message is reused.
                    onFailure(call, e);
                    return;
                }
                // The bytes travel along as well, because the fallback in showPdf counts pages
                // from them.
                runOnUiThread(() -> showPdf(file, bytes));
            }
        });
    }

    private void showPdf(File file, byte[] bytes) {
        // The download can finish after the screen has closed; the result is dropped then.
        if (isFinishing() || isDestroyed()) return;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            pageTv.setText("共" + renderer.getPageCount() + "页");
            // Pages are scaled to the screen width with their aspect ratio kept: a 600×800 page on
            // a 1080-pixel screen gives 1080*800/600 = 1440, so the bitmap is 1080×1440.
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // Each page is closed before the next one opens, because PdfRenderer allows only
                // one open page at a time.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // Rendering paints no background of its own, so the page is first filled white
                    // to give it a paper background.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView iv = new ImageView(this);
                    iv.setAdjustViewBounds(true);
                    iv.setImageBitmap(bitmap);
                    pdfLl.addView(iv);
                }
            }
        } catch (Exception | LinkageError e) {
            // Where no native renderer runs (as under Robolectric) only the page count is shown,
            // counted from the file's page objects.
            Matcher m = Pattern.compile("/Type\\s*/Page[^s]").matcher(new String(bytes, StandardCharsets.ISO_8859_1));
            // The [^s] after /Page skips the /Pages tree nodes, so only page objects are counted;
            // with no match, the open is reported as failed.
            int count = 0;
            while (m.find()) count++;
            pageTv.setText(count > 0 ? "共" + count + "页" : "文件打开失败");
        }
    }

    @OnClick(R.id.tt_back_iv)
    public void onClick() {
        finish();
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }
}
