/*
 * Unit checks for the particle package: Firework launch and death at zero vertical speed,
 * Particle_2 motion, fading, attraction, collision and reset, Vector length capping, and path
 * drawing onto an image.
 */
package Particle;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class ParticleTest {

	@Test
	void launchSetsVelocityAndDeadFromThePeak(){
		Firework f = new Firework(0, 0);
		f.launch(new Vector(2, -1));
		assertEquals(2, f.xvel);
		assertEquals(-1, f.yvel);
		assertFalse(f.dead());
		// A zero vertical velocity marks the peak, which counts as dead.
		f.launch(new Vector(2, 0));
		assertTrue(f.dead());
	}
	
	@Test
	void updateMovesWithOldVelocityThenClearsForces(){
		Particle_2 p = new Particle_2(0, 0, 2);
		p.addHit(new Vector(1, 2));
		p.applyForce(new Vector(1, -1));
		p.update();
		// The later step moves by 1.7 and 1.3 times 0.7. So the force turned the hit velocity (1,
		// 2) into (1.7, 1.3) once and was then cleared.
		assertEquals(0.945, p.x, 1e-9);
		assertEquals(1.155, p.y, 1e-9);
		assertEquals(129, p.lifespan);
		p.update();
		assertEquals(0.945 + 1.7*0.7, p.x, 1e-9);
		assertEquals(1.155 + 1.3*0.7, p.y, 1e-9);
	}
	
	@Test
	void sparkFadesWithLifespanFireworkStaysSolid(){
		Graphics g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB).getGraphics();
		Particle_2 p = new Particle_2(5, 5, 2);
		p.c = Color.red;
		p.show(g);
		assertEquals(255, g.getColor().getAlpha());
		p.lifespan = 65;
		p.show(g);
		// Alpha follows lifespan, and 65 gives 127, while a Firework keeps its exact colour.
		assertEquals(127, g.getColor().getAlpha());
		Firework f = new Firework(5, 5);
		f.lifespan = 65;
		f.show(g);
		assertEquals(f.c, g.getColor());
	}
	
	@Test
	void attractPullsTowardBodiesAndReversesInside(){
		Particle_2 body = new Particle_2(100, 100, 10);
		double[][] at = {{150, 150}, {50, 150}, {50, 50}, {150, 50}};
		for(int i = 0; i < at.length; i++){
			Particle_2 p = new Particle_2(at[i][0], at[i][1], 2);
			p.attract(new Particle_2[]{ body });
			// Each acceleration component points against the offset from the body, so toward it.
			assertEquals(-Math.signum(at[i][0] - 100), Math.signum(p.xacc));
			assertEquals(-Math.signum(at[i][1] - 100), Math.signum(p.yacc));
			assertFalse(p.collision);
		}
		// Two units from a body of size 10 lies inside it, which sets collision and reverses the
		// velocity from (1, -2) to (-1, 2).
		Particle_2 p = new Particle_2(102, 100, 2);
		p.addHit(new Vector(1, -2));
		p.attract(new Particle_2[]{ body });
		assertTrue(p.collision);
		assertEquals(-1, p.xvel);
		assertEquals(2, p.yvel);
		
		Particle_2 q = new Particle_2(0, 0, 2);
		q.attract(new Particle_2(-30, 40, 10));
		assertTrue(q.xacc < 0 && q.yacc > 0);
		// The body sits at (-30, 40), so a pull along that line gives an x to y ratio of -0.75.
		assertEquals(-0.75, q.xacc/q.yacc, 1e-9);
	}
	
	@Test
	void resetPutsItInsideAtRest(){
		Particle_2 p = new Particle_2(500, 500, 2);
		p.addHit(new Vector(3, 4));
		p.applyForce(new Vector(1, 1));
		p.collision = true;
		p.reset(100, 50);
		assertTrue(p.x >= 0 && p.x < 100 && p.y >= 0 && p.y < 50);
		assertEquals(0, p.xvel + p.yvel + p.xacc + p.yacc);
		assertFalse(p.collision);
	}
	
	@Test
	void constrainShortensLongerVectorsOnly(){
		int[][] signs = {{1, 1}, {-1, 1}, {-1, -1}, {1, -1}};
		for(int i = 0; i < signs.length; i++){
			// A length-10 vector capped at 5 becomes (3, 4) in every sign combination, while the
			// shorter (-1, 2) stays unchanged.
			Vector v = new Vector(6*signs[i][0], 8*signs[i][1]);
			v.constrain(5);
			assertEquals(3*signs[i][0], v.x, 1e-9);
			assertEquals(4*signs[i][1], v.y, 1e-9);
		}
		Vector v = new Vector(-1, 2);
		v.constrain(5);
		assertEquals(-1, v.x);
		assertEquals(2, v.y);
	}
	
	@Test
	void drawPathDrawsThisParticlesPathAndLeavesItInPlace(){
		BufferedImage img = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		Particle_2 p = new Particle_2(100, 100, 4);
		p.c = Color.red;
		p.addHit(new Vector(0, -1));
		p.drawPath(img.getGraphics(), new Particle_2[]{ new Particle_2(200, 200, 40) });
		assertEquals(100, p.x);
		assertEquals(100, p.y);
		int above = 0;
		for(int x = 0; x < 400; x++)
			for(int y = 0; y < 400; y++){
				int rgb = img.getRGB(x, y) & 0xffffff;
				if(rgb != 0) assertEquals(0xff0000, rgb);
				// Lit pixels above y 90 show the path followed the upward hit.
				if(rgb != 0 && y < 90) above++;
			}
		assertTrue(above > 0);
	}
}
