/*
 * Bottom popup that lets the user pick a province, then a city, then a district from one list, and
 * reports the choice through DataCallBack. show() rebuilds three parallel lists from the JSON
 * stored under "address" in AddDataHolder, resets to the province level and dims the activity
 * window. Each list tap raises steps by one, and dealClick picks the level from that count. The
 * province and city headers step back by resetting steps and the positions below them. The
 * overridden showAtLocation and dismiss tie the window dimming to the popup being open.
 */
package com.briravo.zjjy.my;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.briravo.zjjy.R;
import com.briravo.zjjy.home.bean.AddDataHolder;
import com.briravo.zjjy.my.adapter.AddressSelectAdapter;
import com.briravo.zjjy.my.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddressSelectPop extends PopupWindow {
    /**
     * These are parallel lists indexed the same way: cityLists[i] is province i's name,
     * options2Items[i][j] is its city j, and options3Items[i][j][k] is that city's district k.
     */
    private List<CityBean> options1Items = new ArrayList<>();
    private List<String> cityLists=new ArrayList<>();
    private ArrayList<ArrayList<String>>options2Items=new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>>options3Items=new ArrayList<>();


    private Activity mContext;
    private AddressSelectAdapter adapter;
    private RecyclerView rv;
    private TextView one,two,three,tv;
    private RelativeLayout rl;
    /**
     * steps counts the levels already chosen: 0 shows provinces, 1 shows cities and 2 shows
     * districts. pos1 to pos3 are the positions tapped at each level.
     */
    private int steps=0,pos1=0,pos2=0,pos3=0;
    private String province="",city="",town="";

    public AddressSelectPop(Activity mContext) {
        super(mContext);
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_address_select, null);

        rv= (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new AddressSelectAdapter(mContext);
        this.rv.setAdapter(adapter);
        one= (TextView) view.findViewById(R.id.province_tv);
        two= (TextView) view.findViewById(R.id.city_tv);
        three= (TextView) view.findViewById(R.id.town_tv);
        rl= (RelativeLayout) view.findViewById(R.id.rl);
        tv= (TextView) view.findViewById(R.id.select_tv);
        // Only the province and city headers step back; the district header gets no listener.
        one.setOnClickListener(v -> {
            dealTitleClick(1);
        });
        two.setOnClickListener(v -> {
            dealTitleClick(2);
        });
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            dismiss();
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.pop_from_bottom);
        ColorDrawable dw = new ColorDrawable(0x7F);
        setBackgroundDrawable(dw);
    }

    /**
     * 显示pop
     */
    public void show(View view,DataCallBack callBack) {
        // Region data is re-read on every show, so any change in AddDataHolder appears the next
        // time the popup opens.
        initJsonData();
        dealTitleClick(1);
        // ++steps updates the field before the call. After the reset to 0, the first tap arrives
        // as step 1 (province chosen) and the next as step 2 (city chosen).
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            dealClick(++steps,position,callBack);
        });
        setOutsideTouchable(true);
        setFocusable(true);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void dealClick(int steps, int position, DataCallBack callBack) {
        // Step 1 lists the chosen province's cities and shows the province header.
        if (steps==1){
            pos1=position;
            adapter.setNewInstance(options2Items.get(position));
            one.setVisibility(View.VISIBLE);
            province=cityLists.get(pos1);
            one.setText(province);
            tv.setText("选择市");
        }else if (steps==2){
            pos2=position;
            city=options2Items.get(pos1).get(pos2);
            // A city with no districts ends the selection at step 2 with an empty area string.
            if (options3Items.get(pos1).get(pos2).size()>0){
                adapter.setNewInstance(options3Items.get(pos1).get(pos2));
                two.setVisibility(View.VISIBLE);
                two.setText(city);
                tv.setText("选择区");
            }else {
                // The popup stays open if no callback was given.
                if (callBack!=null){
                    callBack.cityBack(province,city,"");
                    dismiss();
                }
            }
        }else {
            // Any step past 2 is treated as a district pick, which completes the selection.
            pos3=position;
            town=options3Items.get(pos1).get(pos2).get(pos3);
            if (callBack!=null){
                callBack.cityBack(province,city,town);
                dismiss();
            }
        }
    }

    private void dealTitleClick(int type) {
        if (type==1){
            adapter.setNewInstance(cityLists);
            one.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            tv.setText("选择省");
            steps=0;
            pos1=0;pos2=0;pos3=0;
            province="";city="";town="";
        }else if (type==2){
            // Returns to the city level with steps at 1, so the next tap is read as a city while
            // the chosen province pos1 is kept.
            adapter.setNewInstance(options2Items.get(pos1));
            two.setVisibility(View.GONE);
            tv.setText("选择市");
            steps=1;
            pos2=0;pos3=0;
            city="";town="";
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the host activity while the popup shows. dismiss restores full opacity, which
        // covers the cancel button and any other path that calls dismiss.
        bgAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        bgAlpha(1f);
    }

    private void bgAlpha(float alpha) {
        // Changes the alpha of the whole activity window, not just the popup.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }
    //获取json数据
    private void initJsonData() {
        String address = (String) AddDataHolder.getInstance().getData("address");
        ArrayList<CityBean> cityBeans = parseData(address);
        options1Items=cityBeans;
        cityLists=new ArrayList<>();
        options2Items=new ArrayList<>();
        options3Items=new ArrayList<>();
        // Builds one entry per province in all three lists together so their indexes line up. For
        // example, a province with 2 cities holding 3 and 0 districts adds 2 names to
        // options2Items[i] and lists of sizes 3 and 0 to options3Items[i].
        for (int i = 0; i < cityBeans.size(); i++) {
            ArrayList<String> options2_items= new ArrayList<>();
            ArrayList<ArrayList<String>> options3_items = new ArrayList<>();

            for (int j = 0; j < cityBeans.get(i).getChildren().size(); j++) {
                options2_items.add(((CityBean.Children) cityBeans.get(i).getChildren().get(j)).getName());
                ArrayList<String>threeList=new ArrayList<>();
                for (int k = 0; k < ((CityBean.Children) cityBeans.get(i).getChildren().get(j)).getChildren().size(); k++) {
                    threeList.add(((CityBean.Children) ((CityBean.Children) cityBeans.get(i).getChildren().get(j)).getChildren().get(k)).getName());
                }
                options3_items.add(threeList);
            }
            cityLists.add(cityBeans.get(i).getName());
            options2Items.add(options2_items);
            options3Items.add(options3_items);
        }
    }

    /**
     * Gson parses each array element into a CityBean. On any exception the stack trace is printed
     * and the entries parsed so far are returned, so bad data gives a shorter or empty list
     * instead of a thrown error.
     */
    public ArrayList<CityBean> parseData(String result) {//Gson 解析
        ArrayList<CityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
    /**
     * Receives the chosen names; area is "" when the city has no districts.
     */
    public interface DataCallBack{
        void cityBack(String province,String city,String area);
    }
}
