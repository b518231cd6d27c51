/*
 * Shows either a list of receipts or a list of invoices that the caller passes in, chosen by an
 * int type extra. actionStart packs both lists as parcelable array lists along with the type.
 * initData reads them back, sets the title, and creates only the adapter that matches the type,
 * provided its list is present. initListener then attaches an item click handler to whichever
 * adapter exists: a receipt URL opens in ShowPdfActivity, an invoice URL is split into a list for
 * SeeReceiptActivity, and an empty URL shows a toast. The network callbacks do nothing.
 */
package com.briravo.zjjy.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.my.adapter.InvoiceListAdapter;
import com.briravo.zjjy.my.adapter.ReceiptListAdapter;
import com.briravo.zjjy.my.bean.InvoiceListBean;
import com.briravo.zjjy.my.bean.ReceiptListBean;
import com.briravo.zjjy.my.model.MyModel;
import com.briravo.zjjy.view.ShowPdfActivity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceiptListActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ReceiptListAdapter receiptListAdapter;
    private InvoiceListAdapter invoiceListAdapter;
    /**
     * 1 selects receipts and any other value selects invoices; it stays 1 when the intent carries
     * no type.
     */
    private int re_type = 1;
    /**
     * re_list1 holds the invoice items and re_list holds the receipt items, matching the "list1"
     * and "list" extras.
     */
    private List<InvoiceListBean.DataDTO.DataDTO1.InvoiceVOList> re_list1;
    private List<ReceiptListBean.DataDTO.DataDTO1.ReceiptVOListDTO> re_list;


    /**
     * Both lists must be ArrayList instances or null because of the casts below, and their
     * elements must be Parcelable so they can be put in the intent.
     */
    public static void actionStart(Context context, List<InvoiceListBean.DataDTO.DataDTO1.InvoiceVOList> list1, List<ReceiptListBean.DataDTO.DataDTO1.ReceiptVOListDTO > list, int type) {
        Intent intent = new Intent(context, ReceiptListActivity.class);
        // Both lists are stored whatever the type, and a null list is allowed.
        intent.putParcelableArrayListExtra("list", (ArrayList) list);
        intent.putParcelableArrayListExtra("list1", (ArrayList) list1);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_type = getIntent().getIntExtra("type", 1);
            re_list = getIntent().getParcelableArrayListExtra("list");
            re_list1 = getIntent().getParcelableArrayListExtra("list1");
        }

        // For example, type 1 gives the receipt-list title and type 2 gives the invoice-list
        // title.
        ttTitleTv.setText(re_type == 1 ? "收据列表" : "发票列表");

        // For example, type 2 with a non-null invoice list builds an InvoiceListAdapter; if that
        // list is null, no adapter is set and the RecyclerView stays empty.
        if (re_type == 1) {
            if (re_list != null) {
                receiptListAdapter = new ReceiptListAdapter(this);
                rv.setAdapter(receiptListAdapter);
                receiptListAdapter.setNewInstance(re_list);
            }
        } else {
            if (re_list1 != null) {
                invoiceListAdapter = new InvoiceListAdapter(this);
                rv.setAdapter(invoiceListAdapter);
                invoiceListAdapter.setNewInstance(re_list1);
            }
        }

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    protected void initListener() {
        // Only one adapter is ever created, so the other is null here; if this ran before
        // initData, both would be null and no item clicks would be handled.
        if (receiptListAdapter != null) {
            receiptListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Reads the item from the adapter's own data at the clicked position and casts it
                // to the receipt type.
                ReceiptListBean.DataDTO.DataDTO1.ReceiptVOListDTO receiptVOList = (ReceiptListBean.DataDTO.DataDTO1.ReceiptVOListDTO) adapter.getData().get(position);
                // A null or empty URL means no document is available yet, so a toast asks the user
                // to wait.
                if (!TextUtils.isEmpty(receiptVOList.getUrl())) {
                    ShowPdfActivity.actionStart(ReceiptListActivity.this, "查看收据", receiptVOList.getUrl());
                } else {
                    showLongToast("缴费审核中,请耐心等待！");
                }
            });
        }

        if (invoiceListAdapter != null) {
            invoiceListAdapter.setOnItemClickListener((adapter, view, position) -> {
                InvoiceListBean.DataDTO.DataDTO1.InvoiceVOList invoiceVOList = (InvoiceListBean.DataDTO.DataDTO1.InvoiceVOList) adapter.getData().get(position);
                if (!TextUtils.isEmpty(invoiceVOList.getUrl())) {
                    // The invoice URL string is split by AppUtils into a list, which is copied
                    // into a new ArrayList before it is handed to SeeReceiptActivity.
                    SeeReceiptActivity.actionStart(ReceiptListActivity.this, new ArrayList<>(AppUtils.getInstance().splitToList(invoiceVOList.getUrl())));
                } else {
                    showLongToast("缴费审核中,请耐心等待！");
                }
            });
        }
    }

    @OnClick({R.id.tt_back_iv})
    public void onBindClick(View view) {
        // The back icon is the only view bound to this handler, and clicking it closes the screen.
        if (view.getId() == R.id.tt_back_iv) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receipt_list;
    }
}
