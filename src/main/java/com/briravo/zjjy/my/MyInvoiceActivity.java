/*
 * Shows either the user's receipts (type 1) or invoices (type 2) in one RecyclerView, chosen by
 * the "type" extra that actionStart puts in the Intent. initView sets the title, adapter and
 * child-click handling for that type, then asks the presenter for the first page with api id 26 or
 * 24. onResponse casts t[0] to the matching bean and replaces the adapter's list. A tap opens a
 * list screen when several documents exist, opens the document when there is exactly one with a
 * URL, and otherwise shows a toast. For invoices, the apply button starts ApplyInvoiceActivity
 * through launcher, and a RESULT_OK result reloads the invoice list.
 */
package com.briravo.zjjy.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.my.adapter.MyInvoiceAdapter;
import com.briravo.zjjy.my.adapter.MyReceiptAdapter;
import com.briravo.zjjy.my.bean.InvoiceListBean;
import com.briravo.zjjy.my.bean.ReceiptListBean;
import com.briravo.zjjy.my.model.MyModel;
import com.briravo.zjjy.view.ShowPdfActivity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;

public class MyInvoiceActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * 1 selects receipts and 2 selects invoices. Any other value, including the default 0 when the
     * extra is absent, sets no adapter and sends no request.
     */
    private int mType;
    private MyInvoiceAdapter invoiceAdapter;
    private MyReceiptAdapter receiptAdapter;
    /**
     * Only page 1 of 10 items is ever requested here, because this screen has no load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Starts the screen with type stored under the "type" key, which initView reads back.
     */
    public static void actionStart(Context context,int type){
        Intent intent=new Intent(context, MyInvoiceActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invoice;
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
        StatusBarUtils.setPaddingSmart(this,titleView);
        if(getIntent()!=null){
            mType=getIntent().getIntExtra("type",0);
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        if(mType==1){
            ttTitleTv.setText("我的收据");
            mPresenter.getData(26,pageNum,pageSize);
            receiptAdapter=new MyReceiptAdapter(this);
            rv.setAdapter(receiptAdapter);
            receiptAdapter.addChildClickViewIds(R.id.ask_invoice_tv);
            receiptAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                ReceiptListBean.DataDTO.DataDTO1 item= (ReceiptListBean.DataDTO.DataDTO1) adapter.getData().get(position);
                // With more than one receipt, ReceiptListActivity gets the receipt list, a null
                // invoice list and mode 1.
                if(item.getReceiptVOList().size()>1){
                    ReceiptListActivity.actionStart(this,null,item.getReceiptVOList(),1);
                    return;
                }
                // Exactly one receipt with a non-empty URL opens the PDF viewer. An empty list, or
                // a single entry with an empty URL, falls through to the toast.
                if(item.getReceiptVOList().size()==1&&!TextUtils.isEmpty(item.getReceiptVOList().get(0).getUrl())){
                    ShowPdfActivity.actionStart(this,"查看收据",item.getReceiptVOList().get(0).getUrl());
                }else {
                    showLongToast("缴费审核中,请耐心等待！");
                }
            });
        }else if(mType==2){
            ttTitleTv.setText("我的发票");
            mPresenter.getData(24,pageNum,pageSize);
            invoiceAdapter=new MyInvoiceAdapter(this);
            rv.setAdapter(invoiceAdapter);
            invoiceAdapter.addChildClickViewIds(R.id.ask_invoice_tv, R.id.see_invoice_tv);
            invoiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                InvoiceListBean.DataDTO.DataDTO1 item= (InvoiceListBean.DataDTO.DataDTO1) adapter.getData().get(position);
                if(view.getId()==R.id.ask_invoice_tv){
                    // The Intent built by ApplyInvoiceActivity.actionStart carries the order id,
                    // amount, member name and phone. Launching it through launcher lets the result
                    // trigger a reload.
                    launcher.launch(ApplyInvoiceActivity.actionStart(this,item.getOrderId(),item.getOpenmoney(),item.getMemberName(),
                            item.getMemberPhone()));
                }else {
                    if(item.getInvoiceVOList().size()>1){
                        // This mirrors the receipt case with the arguments swapped: the invoice
                        // list first, a null receipt list, and mode 2.
                        ReceiptListActivity.actionStart(this,item.getInvoiceVOList(),null,2);
                        return;
                    }
                    if(item.getInvoiceVOList().size()==1&&!TextUtils.isEmpty(item.getInvoiceVOList().get(0).getUrl())){
                        // The single invoice URL string is split into a list and copied into an
                        // ArrayList for SeeReceiptActivity.
                        SeeReceiptActivity.actionStart(this,new ArrayList<>(AppUtils.getInstance().splitToList(item.getInvoiceVOList().get(0).getUrl())));
                    }else {
                        showLongToast("缴费审核中,请耐心等待！");
                    }
                }

            });
        }

    }

    /**
     * whichApi says which bean t[0] holds. A code other than "200" leaves the current list
     * unchanged. The empty view is set after the data so an empty result shows view_empty.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi){
            case 26:
                ReceiptListBean bean26= (ReceiptListBean) t[0];
                if(bean26.getCode().equals("200"))
                {
                    receiptAdapter.setNewInstance(bean26.getData().getData());
                    receiptAdapter.setEmptyView(R.layout.view_empty);
                }
                break;
            case 24:
                InvoiceListBean bean= (InvoiceListBean) t[0];
                if(bean.getCode().equals("200"))
                {
                    invoiceAdapter.setNewInstance(bean.getData().getData());
                    invoiceAdapter.setEmptyView(R.layout.view_empty);
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
    /**
     * This is registered as a field initializer because registerForActivityResult must be called
     * before the activity is started. Only RESULT_OK reloads page 1 of the invoices, so the new
     * application appears in the list.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            (ActivityResult result) -> {
                     if(result.getResultCode()==RESULT_OK){
                         mPresenter.getData(24,pageNum,pageSize);
                     }
            });
    /**
     * Tapping the back icon in the title bar closes the screen.
     */
    @OnClick({R.id.tt_back_iv})
    public void onClick() {
        finish();
    }

}
