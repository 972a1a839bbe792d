package velroRel.idealgas.msu;

import java.awt.Color;
import java.awt.Graphics;

class particle2D extends rk4
{
	//Var
	double ax;
	double ay=980.0;

	int xmin, xmax;
	int ymin, ymax;
	int xmin2,xmax2,ymin2,ymax2;
	int nP;
	int nP4;
	int dx, dy;
	public static int massCount=1;
	int width=50;
	int x1, x2;
	double vtmp;
	boolean up;
	double inverse=-1.0;
	double vv;
	double time;
	public static int thickness=20;
	int size2=3;
	int ytmp;
	particle2D(int n,int mCount,int min1,int max1,int min2,int max2,double v)
	{
		nP=n+1;
		nP4=4*nP;                                   //four state values per particle
		init(nP4,true);
 		setup(mCount,min1,max1,min2,max2,v);

	}

int sign()
{
	return Math.random()<=0.5?-1:1;
}

// Load positions, velocities and piston mass into the arrays.
// Particle positions and velocity directions are random.




  void setup(int mCount,int min1,int max1,int min2,int max2,double v)
{

	y[0]=y[1]=y[3]=0.0;
	xmin=min1+1;
	xmax=max1-1;
	ymin=min2;
	ymax=max2-size2;
	ymin=min2;

	xmin2=2*xmin;
	xmax2=2*xmax;
	dy=ymax-ymin;
	y[2]=0.7*dy+ymin+thickness;
	ymin=(int)y[2];
	dy=ymax-ymin;
	ymin2=2*ymin;
	ymax2=2*ymax;

   	particle2D.massCount=mCount ;   //number of mass units on the piston
	dx=xmax-xmin;

	double alfa;
	double TWOPI=2*Math.PI;
	for(int i=4;i<nP4;i+=4)
	{
		y[i]=dx*Math.random()+xmin;
		y[i+2]=dy*Math.random()+ymin;

		alfa=TWOPI*(Math.random()-0.5);
		y[i+1]=v*Math.cos(alfa);
		y[i+3]=v*Math.sin(alfa);

	}
	initAcceleration();
    ymin=min2;

	dy=ymax-ymin;
	int offset=(xmax-xmin-width)/2;

 	x1=xmin+offset;
	x2=xmax-offset;
}

// Draw both particle and wall

	void draw(Graphics g)
	{
		//wall
		g.setColor(Color.black);

		g.fillRect(xmin,ytmp=(int)y[2]-2,dx,2);
			for(int i=0;i<massCount/10;i++)
		g.drawRect(x1,ytmp-=10,width,10);
		
		g.drawRect(x1,ytmp-=massCount%10,width,massCount%10);
	   
		//particle
		g.setColor(Color.red);
		for(int i=4;i<nP4;i+=4)
		g.fillOval((int)y[i],(int)y[i+2],size2,size2);
   	}

// Zero the accelerations of all particles and of the piston.
public void initAcceleration()
{
	for(int i=0;i<nP4;i+=4)
	dydx[i+1]=dydx[i+3]=0.0;
	dydx[3]=0.0;     
}

public void derivs(double pY,double y[],double dydx[])
{   
	for(int i=0;i<nP4;i+=4)
	{
		dydx[i]=y[i+1];
		dydx[i+2]=y[i+3];

	}

}

int volume()
{
	return dx*(ymax-(int)y[2]);
}

void massChange(int s)
{
	massCount+=s;
	if(massCount<1)
	massCount=1;
}

void drawVelocity(Graphics g)
{
	g.setColor(Color.black);
	for(int i=4;i<nP4;i+=4)
	{
		int xi=(int)y[i]+1;
		int yi=(int)y[i+2]+1;
	
		g.drawLine(xi,yi,xi+(int)(y[i+1]/10.0),
		yi+(int)(y[i+3]/10.0));
	}
	
}
// Advance particle by a time interval dt.
synchronized void advanced(double dt)
{
	nextmove(dt);
	vv=0.0;
	for(int i=4;i<nP4;i+=2)
	{
		if(y[i]>xmax)
		{
			y[i]=xmax2-y[i];
			y[i+1]*=inverse;
		}
		else if(y[i]<xmin)
		{
			y[i]=xmin2-y[i];
			y[i+1]*=inverse;
		}
		if(y[i+=2]>ymax)
		{
			y[i]=ymax2-y[i];
			y[i+1]*=inverse;
		}
		else if(y[i]<y[2] && y[i+1]<0.0)
		{
			y[i]=2.0*y[2]-y[i];
			vv+=(y[i+1]-y[3]);
			y[i+1]*=inverse;
		}
	}

	//dy/dx for vertical motion.
	dydx[3]=ay+4000*vv/(massCount*dt*dx);
	
	
}

}
