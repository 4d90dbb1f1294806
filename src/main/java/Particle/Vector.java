package Particle;

public class Vector {
	
	public double x;
	public double y;

	public Vector(double x, double y){
		this.x = x;
		this.y = y;
	}
	
	public void constrain(double i){// i should be positive; scales this vector down to length i if it is longer
		if(Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2)) > i){
			double theta;
			// Restores the full angle so that only the length changes.
			if(x<0 && y<0) theta = Math.atan(y/x)-Math.PI;
			else if(x<0 && y>=0) theta = Math.atan(y/x)+Math.PI;
			else theta = Math.atan(y/x);
			
			x =  i*Math.cos(theta);
			y =  i*Math.sin(theta);
		}
		// Prints the resulting length on every call.
		System.out.println(Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2)));
	}

}
