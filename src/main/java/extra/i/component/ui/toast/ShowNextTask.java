/*
 * A Runnable that moves CustomToast's static queue forward by calling showNextToast; CustomToast
 * posts and removes one shared instance of it.
 */
package extra.i.component.ui.toast;

final class ShowNextTask implements Runnable {
    ShowNextTask() {
    }

    @Override
    public void run() {
        CustomToast.showNextToast();
    }
}
