// Stand-in for the private MVVM library's binding command action (not served here).
package com.mvvm.base.binding.command;

public interface BindingAction {
    void call();
}
