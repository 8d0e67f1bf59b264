/*
 * One orbiting dot's base radius and its lag in degrees behind the shared angle.
 */
package extra.i.component.ui.widget;

class ProgressImagePoint {
	final ProgressImage image;
	
	float radius;
	float angle;

	public ProgressImagePoint(ProgressImage image,float radius, int angle) {
		this.image=image;
		this.radius = radius;
		this.angle = angle;
	}

	
}
