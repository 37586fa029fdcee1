package com.melveren.pianoclass_student.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A BaseActivity whose content is the binding named by its type argument: onCreate inflates it
 * through the binding's static inflate(LayoutInflater) and sets its root as the content view.
 */
public abstract class BaseDataBindingActivity<T extends ViewBinding> extends BaseActivity {
    protected T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public T getBinding() {
        return binding;
    }

    @SuppressWarnings("unchecked")
    private T inflateBinding(LayoutInflater inflater) {
        Class<?> type = getClass();
        while (type != null) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == BaseDataBindingActivity.class) {
                Class<?> bindingClass = (Class<?>) ((ParameterizedType) superType).getActualTypeArguments()[0];
                try {
                    Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
                    return (T) inflate.invoke(null, inflater);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
                }
            }
            type = type.getSuperclass();
        }
        throw new IllegalStateException(getClass().getName() + " names no binding type");
    }
}
