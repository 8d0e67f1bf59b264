/*
 * Forwards a debounced tap on the bound view to the target's chooseTime method. The binder
 * reference is stored, but doClick never reads it.
 */
package extra.i.shiju.common.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JenkinsBuildActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final JenkinsBuildActivity$$ViewBinder binder;
  final JenkinsBuildActivity target;
  
  JenkinsBuildActivity$$ViewBinder$1(JenkinsBuildActivity$$ViewBinder binder, JenkinsBuildActivity target)
  {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view)
  {
    this.target.chooseTime();
  }
}
