/*
 * Menu screen offering receipts and invoices, each opening MyInvoiceActivity with a type argument:
 * 1 for receipts, 2 for invoices. The back icon finishes the screen. It makes no network requests,
 * so both response callbacks are empty.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.utils.StatusBarUtils;

/**
 * 发票收据
 */
public class InvoiceAndReceiptActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.receipt_tv)
    TextView receiptTv;
    @BindView(R.id.receipt_ll)
    LinearLayout receiptLl;
    @BindView(R.id.invoice_tv)
    TextView invoiceTv;
    @BindView(R.id.invoice_ll)
    LinearLayout invoiceLl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_and_receipt;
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
        ttTitleTv.setText("发票/收据");
        StatusBarUtils.setPaddingSmart(this, titleView);

    }


    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * title_view is bound for clicks, but the switch has no case for it, so tapping the title bar
     * does nothing.
     */
    @OnClick({R.id.tt_back_iv, R.id.receipt_ll, R.id.invoice_ll, R.id.title_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.receipt_ll:
                // The int passed tells MyInvoiceActivity which list to show; 1 here and 2 below
                // are the only values used on this screen.
                MyInvoiceActivity.actionStart(this,1);//收据
                break;
            case R.id.invoice_ll:
                MyInvoiceActivity.actionStart(this,2);//发票
                break;
        }
    }
}
