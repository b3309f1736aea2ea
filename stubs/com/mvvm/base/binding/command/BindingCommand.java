// Stand-in for the private MVVM library's BindingCommand (not served here): a command that a
// layout or a screen runs, handing on to its action.
package com.mvvm.base.binding.command;

public class BindingCommand<T> {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
