/*
 * Drives Main through a firework's whole life. One update lifts it, and show paints its colour at
 * its position. Repeated updates burst it at the peak into sparks, and those sparks outlive
 * exactly 128 further updates.
 */
import static org.junit.jupiter.api.Assertions.*;

import Particle.Firework;
import Particle.Particle_2;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class MainTest {

	@Test
	void fireworkRisesBurstsIntoSparksThatDie(){
		Main m = new Main(800, 800);
		m.setup();
		Firework f = new Firework(400, 800);
		f.launchUp();
		m.fireworks.add(f);
		m.update();
		assertTrue(f.y < 800);
		
		// show draws the rising firework in its colour
		BufferedImage img = new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB);
		m.show(img.getGraphics());
		assertEquals(f.c.getRGB(), img.getRGB((int)f.x, (int)f.y));
		
		// the update that reaches the peak removes it and adds its 100 sparks
		ArrayList<Particle_2> sparks = new ArrayList<Particle_2>();
		while(m.fireworks.contains(f)){
			// Sparks are matched by identity with the firework's Color object, so none may exist
			// before the burst.
			for(int i = 0; i < m.particles.size(); i++)
				assertNotSame(f.c, m.particles.get(i).c);
			m.update();
		}
		for(int i = 0; i < m.particles.size(); i++)
			if(m.particles.get(i).c == f.c) sparks.add(m.particles.get(i));
		assertEquals(100, sparks.size());
		
		// Sparks survive these 128 updates, and the next update removes every one of them.
		for(int i = 0; i < 128; i++) m.update();
		assertTrue(m.particles.containsAll(sparks));
		m.update();
		for(int i = 0; i < sparks.size(); i++)
			assertFalse(m.particles.contains(sparks.get(i)));
	}
}
