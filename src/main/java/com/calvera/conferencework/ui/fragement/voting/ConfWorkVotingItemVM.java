/*
 * Holds one vote option as a list row: the constructor copies the option's name and value into
 * LiveData and stores the row's index, and ConfWorkVotingFragment flips selected through the
 * ItemClickListener callback.
 */
package com.calvera.conferencework.ui.fragement.voting;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectOptionsDTO;

/**
 * 投票选举
 */
public class ConfWorkVotingItemVM extends ViewModel {

    public WorkConfVoteProjectSubjectOptionsDTO option;
    //投票项文字
    public MutableLiveData<String> optionName = new MutableLiveData<>();
    //投票项值
    public MutableLiveData<String> optionValue = new MutableLiveData<>();

    /**
     * Starts false; onSubmit reads it to pick which option names are sent.
     */
    public ObservableBoolean selected = new ObservableBoolean(false);
    //当前位置
    public ObservableInt  position = new ObservableInt(-1);

    public ConfWorkVotingItemVM(WorkConfVoteProjectSubjectOptionsDTO option,int position){
        this.option = option;
        //取值出错时使用默认值
        String name = null;
        // A null option or a failing getter leaves the name null and the value empty, and the row
        // is still built.
        try {
            name = option.getOptionName();
        } catch (Exception e) {}
        this.optionName.setValue(name);
        String value = "";
        try {
            value = this.option.getOptionValue();
        } catch (Exception e) {}
        this.optionValue.setValue(value);
        this.position.set(position);
    }

    public interface ItemClickListener{
        void onItemClick(ConfWorkVotingItemVM vm);
    }
}
