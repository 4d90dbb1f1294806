/*
 * A particle that rises from its launch until its vertical speed is no longer negative, drawn
 * solid at size 4 in a random colour.
 */
package Particle;

import java.awt.Color;

public class Firework extends Particle_2{

	public void launch(Vector v){
		super.addHit(v);
	}
	
	public void launchUp(){
		super.addHit(new Vector(0, -Math.random()*3-5));
	}
	
	public boolean dead(){
		if(yvel>=0) return true;
		return false;
	}
	
	public Firework(double x, double y) {
		super(x, y, 4);
		firework = true;
		c = new Color((int)(Math.random()*255), (int)(Math.random()*255), (int)(Math.random()*255)); 
	}

}
