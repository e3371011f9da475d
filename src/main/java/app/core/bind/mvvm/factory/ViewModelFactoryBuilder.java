/*
 * Makes view model factories that share one repository per key for the whole process. create finds
 * or builds the repository under a lock. The returned factory passes the app context and that
 * repository to a public two-argument constructor that accepts both, else it uses a public
 * no-argument constructor. Repository and model are both built by reflection, and reflection
 * failures surface as IllegalStateException.
 */
package app.core.bind.mvvm.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import core.app.base.context.AppContext;

/**
 * Builds the factory that creates a view model from the app context and the repository kept
 * under a key (one repository per key for the whole app).
 */
public class ViewModelFactoryBuilder {

    /**
     * Never cleared: a key keeps its first repository, and a later call with another class still
     * gets that one.
     */
    public static final Map<String, Object> repositories = new HashMap<>();

    public final AppContext appContext;

    public ViewModelFactoryBuilder(AppContext appContext) {
        this.appContext = appContext;
    }

    public static ViewModelFactoryBuilder with(AppContext appContext) {
        return new ViewModelFactoryBuilder(appContext);
    }

    public ViewModelProvider.Factory create(String key, Class<?> repositoryClass) {
        final Object repository;
        // Check and put happen under one lock, so concurrent callers with the same key share one
        // repository.
        synchronized (repositories) {
            if (!repositories.containsKey(key)) {
                repositories.put(key, newInstance(repositoryClass));
            }
            repository = repositories.get(key);
        }
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                for (Constructor<?> constructor : modelClass.getConstructors()) {
                    Class<?>[] types = constructor.getParameterTypes();
                    // isInstance lets parameters declared as supertypes of the context or
                    // repository match too.
                    if (types.length == 2 && types[0].isInstance(appContext) && types[1].isInstance(repository)) {
                        try {
                            return (T) constructor.newInstance(appContext, repository);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
                return newInstance(modelClass);
            }
        };
    }

    public static <T> T newInstance(Class<T> clazz) {
        try {
            return clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
