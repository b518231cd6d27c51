/*
 * Supplies prebuilt AnswerFragment instances to a ViewPager2, one page per list entry. Each page
 * is identified by its fragment's hashCode widened to long. Both update and createFragment rebuild
 * the list of those ids, which containsItem uses to tell the base adapter which pages still exist.
 * After update swaps the list, notifyDataSetChanged makes the pager query the ids again and drop
 * cached fragments whose ids are no longer present.
 */
package com.briravo.zjjy.questionbank.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.briravo.zjjy.questionbank.AnswerFragment;
import com.briravo.zjjy.questionbank.bean.QuestionListDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class AnswerAdapter extends FragmentStateAdapter {

    private List<QuestionListDTO> re_dataList = new ArrayList<>();
    private List<AnswerFragment> answerFragments = new ArrayList<>();
    private List<Long> createdIds = new ArrayList<>();

    public AnswerAdapter(FragmentActivity fragmentActivity,List<QuestionListDTO> dataList,List<AnswerFragment> answerFragmentList) {
        super(fragmentActivity);
        re_dataList = dataList;
        answerFragments = answerFragmentList;

    }

    /**
     * Ids are recomputed before notifying, so containsItem already reflects the new list when the
     * pager checks its cached pages.
     */
    public void update(List<AnswerFragment> taskTableBeans) {
        answerFragments = taskTableBeans;
        createdIds.clear();
        createdIds = answerFragments.stream().map(beans -> ((long) beans.hashCode())).collect(Collectors.toList());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The ids are refreshed here as well, because the constructor leaves createdIds empty
        // until the first page is created.
        createdIds.clear();
        createdIds = answerFragments.stream().map(beans -> ((long) beans.hashCode())).collect(Collectors.toList());
        return answerFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return answerFragments.size();
    }

    @Override
    public long getItemId(int position) {
        // An empty list, or a position at or past the size, yields id 0.
        if (answerFragments.size()!=0&&answerFragments.size()>position){
            return answerFragments.get(position).hashCode();
        }else{
            return 0;
        }
    }

    @Override
    public boolean containsItem(long itemId) {
        // The lookup compares boxed Long values, so a hashCode cast to long here matches what
        // getItemId returned.
        return createdIds.contains(itemId);
    }

    /**
     * Returns null rather than throwing for a position at or past the list size.
     */
    public AnswerFragment getAnswerFragment(int position) {
        if (answerFragments.size() > position) {
            return answerFragments.get(position);
        }else
            return null;
    }

}
