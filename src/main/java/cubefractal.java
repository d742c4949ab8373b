/*
 * Animates a 3D cube fractal at 30 frames per second. Each frame clears the scene, turns it by the
 * accumulated angles ax and ay, draws a five-level fractal and then a far shell of boxes. beat
 * grows by 0.7 per frame and drives box sizes, rotation bursts and shell spin, while lit counts
 * frames to move a highlight through the levels.
 */
import processing.core.PApplet;

public class cubefractal extends PApplet {

        float ax = 0;
        float ay = 0;
	float beat = 0;
	int lit;

public void settings() {
	size(1024, 768, "processing.opengl.PGraphics3D");
}

public void setup() {
	frameRate(30);

}

public void drawCubes(int level) {
  
	// gray shade per level, briefly brightened as the highlight cycles through the levels
	fill( (float) (30*level + (lit/3%5==level-1 && lit%3==0 ? 100 : 0)) ); 
	box(80 + sin(beat+level)*30);
	if (level <= 1) return;
	

	// one smaller copy on each of the six faces
	for (int i=0; i<6; i++) {
		pushMatrix();
		// Even i gives the negative side and i/2 picks the axis.
		float offset = (i%2==1 ? 1 : -1) * (100+sin(cos(beat)*1.5f)*3);
		if (i/2 == 0) translate(offset,0, 0);
		if (i/2 == 1) translate(0, offset, 0);
		if (i/2 == 2) translate( 0, 0, offset);
		scale(0.4f);
		drawCubes(level-1);
		popMatrix();
	}

}

public void draw() {

 background(255);
    lights();
	noStroke();

	translate(width/2,height/2);
	rotateX(ax);
	rotateY(ay);
	lit++;
	
	 
	 pushMatrix();

	  // The fifth power keeps turning near zero unless sin(beat) is near 1, so the view spins in
	  // bursts.
	  ax += 0.4f * pow(0.5f + 0.5f * sin(beat), 5);
	  ay += 0.51f * pow(0.5f + 0.5f * sin(beat), 5);
	   beat += 0.7f;
	  scale(3);
	  // Five levels draw 1+6+36+216+1296 = 1555 boxes.
	  drawCubes(5);
	    popMatrix();

	// surrounding shell of boxes, alternate rows spinning in opposite directions
	int rowinc = 2;
			int colinc = 2;
		// This gives 40 rows by 20 columns, so 800 boxes.
		for (int row = 0; row < 80; row += rowinc) {
			for (int col = -19; col <= 19; col += colinc) {
				
				pushMatrix();
					fill( 240);
				rotateX(row/80f*2*PApplet.PI + beat*0.4f*(row%4<2 ? 1 : -1));
				rotateY(col/80f * 2*PApplet.PI);
				// Moving after the rotations puts each box on a sphere of radius 5000.
				translate(0,0, 5000);
				box (300);
				popMatrix();
			}
		}
	}
	    static public void main(String args[]) {
	        PApplet.main(new String[] { "--present", "--window-color=#666666", "--hide-stop", "cubefractal" });
	    }	
  }
