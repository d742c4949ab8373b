import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import processing.core.PApplet;

public class cubefractalTest {

	@Test
	public void drawsTheFractalAndTheShellAndAnimates() throws Exception {
		CountDownLatch drawn = new CountDownLatch(3);
		var sketch = new cubefractal() {
			int boxes;
			public void box(float size) { boxes++; super.box(size); }
			public void draw() {
				boxes = 0;
				super.draw();
				// the third frame is the last, so its values stay put for the asserts
				if (drawn.getCount() == 1) noLoop();
				drawn.countDown();
			}
		};
		PApplet.runSketch(new String[] { "cubefractal" }, sketch);
		assertTrue("no frames drawn within a minute", drawn.await(60, TimeUnit.SECONDS));

		assertEquals(1024, sketch.width);
		assertEquals(768, sketch.height);
		// 1+6+36+216+1296 fractal boxes and a shell of 40 rows by 20 columns
		assertEquals(1555 + 800, sketch.boxes);
		assertEquals(3 * 0.7f, sketch.beat, 0.001f);
		assertTrue(sketch.ax > 0 && sketch.ay > 0);
	}
}
