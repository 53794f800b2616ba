/*
 * Observer that feeds a MediatorLiveData: each value from the source is passed through the mapper,
 * and the result is set on the mediator.
 */
package openfile;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import mapping.MapperFunction;

public final class MappingObserver implements Observer<Object> {
    public final Function mapper;
    public final MediatorLiveData liveData;

    public MappingObserver(MediatorLiveData liveData, MapperFunction mapper) {
        this.liveData = liveData;
        this.mapper = mapper;
    }

    @Override
    public final void onChanged(Object o) {
        // setValue has to run on the main thread, which holds when LiveData delivers this
        // callback.
        liveData.setValue(mapper.apply(o));
    }

}
