/*
 * A point-mass particle that moves in fixed time steps, driven by forces added since its last
 * step, and that can also feel an inverse-square pull from other particles. Callers add forces
 * with applyForce or attract and then call update once per tick. update moves the particle, clears
 * the added acceleration and counts its lifespan down. Particles that are not fireworks fade as
 * their lifespan drops.
 */
package Particle;

import java.awt.Color;
import java.awt.Graphics;

public class Particle_2 extends Vector{

	double mass;
	double xvel;
	double yvel;
	double xacc = 0;
	double yacc = 0;
	double angle;
	
	final double gConstant = 0.5;
	final double timeStep = 0.7;//Time step for the integration in update()
	
	public int lifespan = 130;
	public boolean firework;
	
	public Color c;
	
	boolean collision;
	

	public void show(Graphics g){
		if(!firework){
			// A lifespan of 130 maps to alpha 255 and 65 maps to about 127; Main removes sparks at
			// 0 before they are drawn, so alpha stays in range.
			int alpha = (int)(map(lifespan, 0, 130, 0, 255));
			g.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), alpha));
		}else{
			g.setColor(c);
		}
		g.fillOval((int)(x-mass/2), (int)(y-mass/2), (int)mass, (int)mass);
	}
	
	public void drawPath(Graphics g, Particle_2[] planets){
		Particle_2 p = new Particle_2(this.x, this.y, this.mass);
		// The copy keeps this particle's colour and velocity, and is drawn solid.
		p.c = c;
		p.firework = true;
		p.addHit(new Vector(xvel, yvel));
		// A copy is stepped, so this particle does not move; 50000 steps, drawn every 100th, give
		// 500 dots.
		for(int i = 0; i<50000; i++){
			p.attract(planets);
			p.update();
			if(i%100==0)
				p.show(g);
		}
	}
	
	public void attract(Particle_2[] p){
		for(int i = 0; i < p.length; i++){
			//navigate direction of force relative to the 4 quadrants centered at this Particle
			double tx = p[i].x - x;
			double ty = p[i].y - y;
			double theta;
			if(tx<0 && ty<0) theta = Math.atan(ty/tx)-Math.PI;
			else if(tx<0 && ty>=0) theta = Math.atan(ty/tx)+Math.PI;
			else theta = Math.atan(ty/tx);
		
			double dist = dist(this, p[i]);
			// Inside the other particle's radius, which is half its mass, the velocity is reversed
			// as a bounce.
			if(dist < Math.abs(p[i].mass/2)){
				collision = true;
				xvel*=-1;
				yvel*=-1;
			}
			// The force goes straight into the acceleration and is not divided by this particle's
			// mass.
			double gForce = (gConstant*this.mass*p[i].mass)/(dist*dist);
			
			xacc += gForce*Math.cos(theta);
			yacc += gForce*Math.sin(theta);
		}
	}
	
	public void attract(Particle_2 p){
		//navigate direction of force relative to the 4 quadrants centered at this Particle
			double tx = p.x - x;
			double ty = p.y - y;
			double theta;
			if(tx<0 && ty<0) theta = Math.atan(ty/tx)-Math.PI;
			else if(tx<0 && ty>=0) theta = Math.atan(ty/tx)+Math.PI;
			else theta = Math.atan(ty/tx);
		
			
			double gForce = (gConstant*this.mass*p.mass)/Math.pow(dist(this, p), 2);
			
			xacc += gForce*Math.cos(theta);
			yacc += gForce*Math.sin(theta);
	}
	
	
	private double dist(Particle_2 a, Particle_2 b){
		return Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
	}
	
	public void update(){
		// A constant-acceleration step: position moves by v·dt + a·dt²/2, then velocity gains
		// a·dt.
		x += (xvel*timeStep+0.5*xacc*Math.pow(timeStep, 2));
		y += (yvel*timeStep+0.5*yacc*Math.pow(timeStep, 2));
		xvel += xacc*timeStep;
		yvel += yacc*timeStep;
		
		xacc = 0;
		yacc = 0;
		
		lifespan--;
	}
	
	public void addHit(Vector v){
		xvel = v.x;
		yvel = v.y;
	}
	
	public void applyForce(Vector v){
		xacc+= v.x;
		yacc+= v.y;
	}
	
	public void reset(int width, int height){
		xacc = 0;
		yacc = 0;
		xvel = 0;
		yvel = 0;
		x = Math.random()*width;
		y = Math.random()*height;
		collision = false;
	}
	
	public double map(double value, double low1, double high1, double low2, double high2){
		return low2 + (value-low1) * (high2-low2) / (high1-low1);
	}
	
	public Particle_2(double x, double y, double mass){
		super(x, y);
		this.mass = mass;
	}

}
