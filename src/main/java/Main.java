/*
 * Runs a fireworks animation: a Swing timer calls update and then repaints a panel, and the
 * panel's painting calls show. Fireworks launch from the bottom edge and gravity slows them each
 * tick. A firework that stops rising is removed and replaced by 100 sparks of its colour, which
 * fall under the same gravity and are removed when their lifespan runs out. setup must run first,
 * because it creates both lists.
 */
import Particle.Firework;
import Particle.Particle_2;
import Particle.Vector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class Main {


	int width, height;
	ArrayList<Firework> fireworks;
	ArrayList<Particle_2> particles;
	
	/**
	 * Added to each particle's acceleration every tick; with the 0.7 time step it raises downward
	 * speed by 0.028 per tick.
	 */
	Vector gravity = new Vector(0, 0.04);
	
	

	public void setup(){
		fireworks = new ArrayList<Firework>();
		particles = new ArrayList<Particle_2>();
	}
	
	public void update(){		

		// On average this launches one firework every 67 ticks.
		if(Math.random()<0.015){
			Firework f = new Firework(Math.random() * width, height);
			f.launchUp();
			fireworks.add(f);
		}
		
		for(int i = 0; i < fireworks.size(); i++){			
			fireworks.get(i).applyForce(gravity);
			fireworks.get(i).update();
			
			if(fireworks.get(i).dead()){
				explode(fireworks.get(i));
				// Step back so the element that shifts into slot i is not skipped.
				fireworks.remove(i--);
			}
		}
		
		for(int i = 0; i < particles.size(); i++){
			particles.get(i).applyForce(gravity);
			particles.get(i).update();
			if(particles.get(i).lifespan<=0) particles.remove(i--);
		}
		
	}
	
	//creates explosion when firework comes to peek in parabolic trajectory
	private void explode(Firework f){
		
		// Nine bursts in ten are round, with each spark's speed between 0.2 and 1.2 in a random
		// direction.
		if(Math.random()>0.1){
			for(int i = 0; i < 100; i++){
				Particle_2 p = new Particle_2(f.x, f.y, 2);
				double t = Math.random()*Math.PI*2;
				double mag = Math.random()+0.2;
				Vector v = new Vector(mag*Math.cos(Math.PI*2-t), mag*Math.sin(Math.PI*2-t));
				p.addHit(v);
				p.c = f.c;
				
				particles.add(p);
			}			
		}else{
			for(int i = 0; i < 100; i++){
				Particle_2 p = new Particle_2(f.x, f.y, 2);
				double t = Math.random()*Math.PI*2;
				// Speed depends on direction, so the burst is not round: t = 0 gives 2, scaled to
				// 0.6, and t = 3π/2 gives 4, scaled to 1.2, pointing straight down on screen.
				double mag = Math.sin(t)*Math.sqrt(Math.abs(Math.cos(t)))/(Math.sin(t) + 1.4) - 2*Math.sin(t) + 2;
				mag*=0.3;
				
				
				Vector v = new Vector(mag*Math.cos(Math.PI*2-t), mag*Math.sin(Math.PI*2-t));
				p.addHit(v);
				p.c = f.c;
				
				particles.add(p);
			}
		}
	}
	
	public void show(Graphics g){// draws stuff
		g.setColor(Color.white);
		for(int i = 0; i< fireworks.size(); i++)
			fireworks.get(i).show(g);
		
		for(int i = 0; i < particles.size(); i++){
			particles.get(i).show(g);
		}
	}
	
	public Main(int width, int height){
		this.width = width;
		this.height = height;
	}
	
	// Opens an 800 x 800 black window and runs the show about 60 times a second.
	public static void main(String[] args){
		SwingUtilities.invokeLater(() -> {
			Main m = new Main(800, 800);
			m.setup();
			JPanel panel = new JPanel(){
				protected void paintComponent(Graphics g){
					super.paintComponent(g);
					m.show(g);
				}
			};
			panel.setPreferredSize(new Dimension(m.width, m.height));
			panel.setBackground(Color.black);
			JFrame frame = new JFrame("Fireworks");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(panel);
			frame.pack();
			frame.setVisible(true);
			// A 16 ms delay gives about 60 ticks a second.
			new Timer(16, e -> {
				m.update();
				panel.repaint();
			}).start();
		});
	}
}
