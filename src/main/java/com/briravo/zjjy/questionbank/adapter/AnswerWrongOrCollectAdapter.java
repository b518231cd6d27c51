/*
 * Feeds a ViewPager2 with ready-made AnswerWrongOrSelectFragment pages, one per entry in the list
 * it holds. A page's stable id is its fragment's hashCode as a long. The current set of ids is
 * rebuilt whenever update swaps the list or createFragment runs, and containsItem answers from
 * that set. The pager can then discard fragments that left the list once notifyDataSetChanged
 * fires.
 */
package com.briravo.zjjy.questionbank.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.briravo.zjjy.questionbank.AnswerWrongOrSelectFragment;
import com.briravo.zjjy.questionbank.bean.QuestionListDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class AnswerWrongOrCollectAdapter extends FragmentStateAdapter {

    private List<QuestionListDTO> re_dataList = new ArrayList<>();
    private List<AnswerWrongOrSelectFragment> answerFragments = new ArrayList<>();
    private List<Long> createdIds = new ArrayList<>();

    public AnswerWrongOrCollectAdapter(FragmentActivity fragmentActivity,List<QuestionListDTO> dataList,List<AnswerWrongOrSelectFragment> answerFragmentList) {
        super(fragmentActivity);
        re_dataList = dataList;
        answerFragments = answerFragmentList;

    }

    /**
     * The list is replaced and the id set rebuilt before notifying, so the pager sees the new ids
     * during its refresh.
     */
    public void update(List<AnswerWrongOrSelectFragment> taskTableBeans) {
        answerFragments = taskTableBeans;
        createdIds.clear();
        createdIds = answerFragments.stream().map(beans -> ((long) beans.hashCode())).collect(Collectors.toList());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The id set is also rebuilt here, since it stays empty after construction until a page is
        // first requested.
        createdIds.clear();
        createdIds = answerFragments.stream().map(beans -> ((long) beans.hashCode())).collect(Collectors.toList());
        // The fragment instance already in the list is returned, so each position always maps to
        // that same object.
        return answerFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return answerFragments.size();
    }

    @Override
    public long getItemId(int position) {
        // For an empty list or an out-of-range position the id falls back to 0.
        if (answerFragments.size()!=0&&answerFragments.size()>position){
            return answerFragments.get(position).hashCode();
        }else{
            return 0;
        }
    }

    @Override
    public boolean containsItem(long itemId) {
        // Both sides are Long, so the int hashCode widened in getItemId compares equal to the
        // value stored in the set.
        return createdIds.contains(itemId);
    }

    public AnswerWrongOrSelectFragment getAnswerFragment(int position) {
        // Gives null instead of an exception when position is not below the list size.
        if (answerFragments.size() > position) {
            return answerFragments.get(position);
        }else
            return null;
    }

}
