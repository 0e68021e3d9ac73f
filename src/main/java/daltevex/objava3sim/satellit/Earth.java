/*
 * Models a Kepler orbit and draws it around the Earth animation. Each input event (satellite drag,
 * velocity-arrow drag, spin-box speed, radius, start angle or alpha) updates the launch state r0,
 * psy, v, vt and vr, calls reCalcAll to derive p, e, phy0 and the period, then republishes the
 * derived values so the other controls stay in step. paint traces the orbit and records
 * fallingAngle; moveSat reads it to decide whether the satellite may still move or evtEnd must be
 * published. step advances the polar angle by the sector-velocity law.
 */
package daltevex.objava3sim.satellit;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import daltevex.objava3.EventSubscriber;
import daltevex.objava3.SimMetaTeXBlock;
import daltevex.objava3.SimWindow;
import daltevex.objava3.more.DragAndDrop;
import daltevex.objava3.more.RectPointConvertor;
import daltevex.objava3.more.SimMovie;

/**
 * {@link SimMovie} showing earth 
 * 
 */

class Earth extends SimMovie implements EventSubscriber
{
	Satellite m_sat;
	EventSubscriber m_arrowSubs;
	EventSubscriber m_vSubs;
	EventSubscriber m_velSubs;
	EventSubscriber m_alphaSubs;
	EventSubscriber m_phySubs;
  /**
   * Satellite distance from Earth's centre in pixels, not metres.
   */
  double dist = Data.rEarth + 6; // дистанция, на которой размещается объект от центра Земли (phisically 0)
  int dir = 1;
  double phy = 0;   // phi(t)
  double a = Data.kepA;   // GM(kepler)
  double psy = 0;
  /**
   * Tangential and radial parts of the velocity direction; setAlpha sets them to cos and sin of
   * alpha, so together they form a unit vector.
   */
  double vt = 1;
  double vr = 0;
  double v = Data.vInit;
  double r0 = Data.r;   // начальная высота v(alpha)
  /**
   * |r0·v·vt|, twice the sector velocity (angular momentum per unit mass) in SI units; step
   * divides it by the squared pixel distance.
   */
  double sectVel;   //удвоенная секторная скорость
  
  final int timeStep = 400;
  /**
   * Equals rScale² × timeStep (4.84375e-06² × 400), so sectVel/dist²·timeConst is the angle in
   * radians covered in 400 simulated seconds when dist is in pixels.
   */
  final double timeConst = 9.384765625e-09;
  
  double p;
  double e;
  /**
   * phy0 is the orbit's orientation angle in the conic equation; T is the period in seconds,
   * infinite for unbound orbits.
   */
  double phy0,T;
  
  double t = 0;
  /**
   * Starts at 3, outside the 0–2 range reCalcAll produces, so the first reCalcAll always publishes
   * the orbit type.
   */
  private int orbit = 3;
  
  /**
   * p is still 0 here, so pGraph is 0 until the constructor's reCalcAll sets it.
   */
  double pGraph = p*Data.rScale;
  private double fallingAngle;

  private DragAndDrop earthDnD = new DragAndDrop(this,Data.evtEarD);
 
  SimMetaTeXBlock m_phy;
  SimMetaTeXBlock m_alpha;
  SimMetaTeXBlock m_r;

  Earth( SimWindow parent, Point refPoint, Rectangle rect,
    String name, String ext, int num, int initFrame )
  {
    super( parent, refPoint, rect, name , ext, num, initFrame );

  	// Keeps the dragged Earth inside the parent, with its whole 50-pixel image and a 2-pixel
  	// margin visible.
  	earthDnD.setPointConvertor(new RectPointConvertor(
  		new Rectangle(Data.earthRect.width/2+2,
  			Data.earthRect.height/2+2,
  			parent.getSize().width-Data.earthRect.width-4,
  			parent.getSize().height-Data.earthRect.height-4)));
   
    // The satellite starts straight above the centre at rEarth+6 = 31 px, matching the initial
    // radius rInit.
    m_sat = new Satellite( this, new Point( 0, -(int)dist ),Data.satRect,
    	Data.satFile );
      
      m_phy = new SimMetaTeXBlock( this, new Point(0,0), 
        "\\color{green}{"+Data.res.getString("phi")+"}",
        1 );
      m_phy.setVisible(false);
    
      m_alpha = new SimMetaTeXBlock( this, new Point(0,0),
        "\\color{yellow}{"+Data.res.getString("alpha")+"}",
        1 );
    m_alpha.setVisible(false);
    
    m_r = new SimMetaTeXBlock( this, new Point(0,0),
        "\\plain{\\color{green}{\\italic{"+
        Data.res.getString("radius")
        +"}}}", 1 );
    m_r.setVisible(false);
    
    // Runs before the subscriptions, so the initial period and orbit type are published from the
    // default launch state.
    reCalcAll();

	subscribe(Data.evtSatD, new EventSubscriber() {
		public void receiveEvent(Object event) {
			setSatPosition(((Point) event).x, ((Point) event).y);
		}
	});
	subscribe(Data.evtAr_d,
		m_arrowSubs = new EventSubscriber() {
		public void receiveEvent(Object event) {
			setVelocity(((Point) event).x,
				((Point) event).y);
		}
	});
	subscribe(Data.evtV_abs,
		m_vSubs = new EventSubscriber() {
		public void receiveEvent(Object event) {
			setV(((Double) event).doubleValue());
		}
	});
	subscribe(Data.evtR_abs,this);
	subscribe(Data.evtPhy,
		  m_phySubs = new EventSubscriber() {
	    public void receiveEvent(Object event) {
	      setPhy0(((Double) event).doubleValue());
	    }
	  });
	subscribe(Data.evtAlpha,
		  m_alphaSubs = new EventSubscriber() {
	    public void receiveEvent(Object event) {
	      double al = ((Double) event).doubleValue();
	      
	      al = pushAlphaToFarSide(al);
	      
	      setAlpha( al );
	    }
	  });
  }
  /**
   * Places the satellite at polar angle angle from the conic r = pGraph/(1 + e·cos(angle − phy0)).
   * Angles are measured clockwise from straight up and turned by the start angle psy. fallingAngle
   * comes from the last paint, so a paint must precede the first move of a new orbit.
   */
  private synchronized void moveSat(double angle)
  {
    dist = pGraph/(1 + e*Math.cos(angle-phy0));
    if( Math.abs(angle) <= Math.abs(fallingAngle) )
    {
      int x = (int)Math.round(dist*Math.sin(angle+psy));
      int y = (int)Math.round(-dist*Math.cos(angle+psy));
      m_sat.setRefPoint(x, y);
    }
    else
    {
      publishEvent("evtEnd",null);
    }
  }

	/**
	 * Traces the orbit as 360 single-pixel dots at 1° steps in the flight direction dir. The first
	 * dot nearer than rEarth+6 sets fallingAngle and turns the rest gray; with no such dot
	 * fallingAngle stays Double.MAX_VALUE and the flight never ends.
	 */
	public synchronized void paint(Graphics g) {
		super.paint(g);
    g.setColor(Color.white);
    fallingAngle = Double.MAX_VALUE;
    boolean colorWhite = true;
    int d,x,y;
    for (int i = 0; Math.abs(i) < 360; i += dir) {
      d = (int)Math.round(pGraph/(1 + e*Math.cos(i*Math.PI/180 - phy0)));
      x = (int)Math.round(d*Math.sin(i*Math.PI/180+psy));
      y = (int)Math.round(-d*Math.cos(i*Math.PI/180+psy));
      if( colorWhite && d < Data.rEarth+6 )
      {
        g.setColor( Color.gray );
        fallingAngle = i*Math.PI/180;
        colorWhite = false;
      }
      if(d > 0 && d > Data.rEarth)
        g.drawLine(x, y, x+1, y);
    }
    
    Point pt = m_sat.getRefPoint();
    m_phy.setVisible(false);
    m_alpha.setVisible(false);
    m_r.setVisible(false);
    // Before the flight starts, draws the launch construction: radius line, start-angle arc and
    // velocity-angle arc. The φ and α labels appear only when their angle exceeds 0.25 rad (about
    // 14°), so they don't crowd a small arc.
    if (t == 0) 
    {
      int di = (int) Math.round(dist);
      g.setColor(Color.green);
      g.drawLine(0, 0, (int) Math.round((dist+5)*Math.sin(psy)),
            -(int) Math.round((dist+5)*Math.cos(psy)));
      g.drawLine(0, 0, 0, -(di + 5));
      if (psy != 0){
        g.drawArc(-di, -di, 2 * di, 2 * di, 90, -(int) Math.round(
  				psy*180/Math.PI));
      }
      
      if (Math.abs(psy) > 0.25)
      {
        m_phy.setRefPoint(
          (int) Math.round( (dist+10)*Math.sin(psy/2) ),
          -(int) Math.round( (dist+10)*Math.cos(psy/2) ) - 5 );
        m_phy.setVisible( true );
      }

      g.setColor(Color.yellow);
  		int satX = pt.x;
  		int satY = pt.y;
      int vi = (int) Math.round(v*Data.vScale);
      // Half the velocity angle, used to place the α label in the middle of its arc; 2·angle + psy
      // is the velocity direction itself.
      double angle = -Math.atan2(vr, vt)/2;
      // Reference line along the local horizontal, perpendicular to the radius, from which alpha
      // is measured.
      g.drawLine(satX, satY, (int) Math.round(satX + (vi + 5)
				* Math.cos(psy)), (int) Math.round(satY + (vi + 5)
				* Math.sin(psy)));
			g.drawLine(satX, satY, (int) Math.round(satX + (vi + 5)
  				* Math.cos(2 * angle + psy)), (int) Math.round(satY + (vi + 5)
  				* Math.sin(2 * angle + psy)));
  		g.drawArc(satX - vi, satY - vi, 2*vi, 2*vi,
  				-(int) Math.round(psy*180/Math.PI), -(int) Math
  						.round(2*angle*180/Math.PI));
      
      if (Math.abs(Math.atan2(vr, vt)) > 0.25)
      {
        m_alpha.setRefPoint(
          satX + (int) Math.round( (vi+10)*Math.cos(angle + psy) ),
          satY + (int) Math.round( (vi+10)*Math.sin(angle + psy) ) - 5 );
        m_alpha.setVisible( true );
      }

      x = (int) Math.round( (dist/2)* Math.sin(psy) ) - 8; 
      y = - (int) Math.round( (dist/2)* Math.cos(psy) ) - 4; 
      m_r.setRefPoint(x ,y );
      m_r.setVisible(true);
	  } 	
    else
    {
      // During the flight: a line from the centre to the satellite, and a blue dot at the launch
      // point, the orbit at polar angle 0.
      g.setColor(Color.yellow);
      g.drawLine(0, 0, pt.x, pt.y);
      d = (int)Math.round(pGraph/(1 + e*Math.cos(phy0)));
      x = (int)Math.round(d*Math.sin(psy));
      y = (int)Math.round(-d*Math.cos(psy));
      g.setColor(Color.blue);
      g.fillOval(x-3,y-3,6,6);
    }
	}

  /**
   * Keeps alpha at least 10° away from ±90°, where vt nears 0 and b = vr/vt in reCalcAll grows
   * without bound. For |al| from 81 to 99 this pushes to the nearer edge: 85 becomes 80, 95
   * becomes 100. The snapped value is published back to the alpha spin box.
   */
  private double pushAlphaToNearSide( double al )
  {
    if( Math.abs( 90-Math.abs(al) ) <= 9 )
    {
      if( al >= 80 && al <= 90 ) al = 80;
      else if( al <= -80 && al >= -90 ) al = -80;
      else if( al <= 110 && al >= 90 ) al = 100;
      else if( al >= -110 && al <= -90 ) al = -100;
      publishEvent( Data.evtAlpha, new Double(al), m_alphaSubs );
    }
    
    return al;
  }

  /**
   * Same band as pushAlphaToNearSide but jumps across it, so spin-box steps pass over it: stepping
   * from 80 to 85 gives 100, from 100 to 95 gives 80.
   */
  private double pushAlphaToFarSide( double al )
  {
    if( Math.abs( 90-Math.abs(al) ) <= 9 )
    {
      if( al >= 80 && al <= 90 ) al = 100;
      else if( al <= -80 && al >= -90 ) al = -100;
      else if( al <= 110 && al >= 90 ) al = 80;
      else if( al >= -110 && al <= -90 ) al = -80;
      publishEvent( Data.evtAlpha, new Double(al), m_alphaSubs );
    }
    
    return al;
  }

  /**
   * Derives the orbit from r0, v and the direction (vt, vr). Example with the defaults r0 = 6.4e6,
   * v = 9800, vt = 1: En = 48.02e6 − 62.30e6 ≈ −1.43e7, so the orbit is elliptic (type 0). p =
   * r0²v²vt²/a ≈ 9.87e6 m (pGraph ≈ 47.8 px), e = p/r0 − 1 ≈ 0.54, phy0 = 0 and T ≈ 16400 s.
   */
  private void reCalcAll()
  {
    double En,b,c;
    
    dir = vt > 0 ? 1:-1;
    En = v*v/2 - a/r0;
    
    b = vr/vt;
    c = 2*En/a;
    sectVel = Math.abs(r0*v*vt);
    // Equals r0²·v²·vt²/a, since 1/(b² + 1) = vt² when (vt, vr) is a unit vector.
    p = (2*r0 + r0*r0*c)/(b*b+1);
    phy0 = Math.atan2(b*p,p-r0);
    e = Math.sqrt(b*p/r0*(b*p/r0) + (p/r0-1)*(p/r0-1));
    // The magnitude from sqrt loses the sign; it is restored so that e·cos(−phy0) still gives r =
    // r0 at angle 0.
    if (Math.sin(phy0) * b*p/r0 < 0)
      e = -e;
    phy0 = - phy0;
    T = Math.PI*a/Math.sqrt(2*Math.abs(En*En*En));
    
    pGraph = p*Data.rScale;
    
    int newOrbit = 0;
    // Orbit types: 0 elliptic, 1 near-parabolic (|En| < 0.1), 2 hyperbolic.
    if (En >= 0)
    {
      T = Double.POSITIVE_INFINITY;
      if( Math.abs(En) < 0.1 )
        newOrbit = 1;
      else
        newOrbit = 2;
    }
    publishEvent(Data.evtPer, new Double(T));
    if (orbit != newOrbit)
    {
      publishEvent(Data.evtOrb, new Integer(newOrbit));
      orbit = newOrbit;
    }
  }
  
  /**
   * Handles evtR_abs directly; the value is the radius in kilometres.
   */
  public void receiveEvent(Object event)
  {
    setR( ((Double) event).doubleValue() );
  }
  
  /**
   * Returns the satellite to the launch point and publishes real time 0.
   */
  public void reset()
  {
    phy = 0;
    t = 0;
    moveSat( phy );
    publishEvent(Data.evtRealTime,new Double(t));
  }
  
  /**
   * Alpha is in degrees; the sign is flipped so that positive values tilt the velocity outward (vr
   * = sin al). Afterwards it publishes the new arrow tip in pixels relative to the satellite.
   */
  public void setAlpha( double al )
  {
    // переведём алфа в радианы с учётом ориентации:
    double angle = -al * Math.PI/180;
    vr = -Math.sin(angle);
    vt = Math.cos(angle);
    reCalcAll();
    publishEvent(Data.evtAr_d,new Point(
              (int)Math.round( Math.cos(psy+angle)*v*Data.vScale ),
              (int)Math.round( Math.sin(psy+angle)*v*Data.vScale ) ), m_arrowSubs ); 
  }
  private void setPhy0( double phy_0 )
  {
    psy = phy_0*Math.PI/180;
    reCalcAll();
    publishEvent(Data.evtAr_d,new Point(
        (int)Math.round( Math.cos( psy-Math.atan2(vr,vt) )*v*Data.vScale ),
        (int)Math.round( Math.sin( psy-Math.atan2(vr,vt) )*v*Data.vScale ) ), m_arrowSubs); 
    moveSat(0);
  }
  private void setR(double r) 
  {
    // Spin-box radius arrives in km; r0 is kept in metres and dist in pixels.
    r0 = r * 1000;
    dist = r0 * Data.rScale;
    reCalcAll();
    moveSat( 0 );
  }
  
  private void setSatPosition(int x, int y) 
  {
    // atan2(x, −y) measures the drag point's angle clockwise from straight up, matching moveSat's
    // convention.
    psy = Math.atan2(x, -y);
    dist = Math.sqrt(y*y + x*x);
    r0 = dist / Data.rScale;
    // Floored values go back to the radius and start-angle spin boxes, in km and whole degrees.
    publishEvent(Data.evtR_abs, new Double(Math.floor(r0/1000)),this);
    publishEvent(Data.evtPhy, new Double(Math.floor(psy * 180 / Math.PI)),m_phySubs);
    reCalcAll();
    publishEvent(Data.evtAr_d,new Point(
        (int)Math.round( Math.cos( psy-Math.atan2(vr,vt) )*v*Data.vScale ),
        (int)Math.round( Math.sin( psy-Math.atan2(vr,vt) )*v*Data.vScale ) ), m_arrowSubs); 
  }
  
	private void setV(double v) {
		this.v = v;
      reCalcAll();
      publishEvent(Data.evtAr_d,new Point(
          (int)Math.round( Math.cos( psy-Math.atan2(vr,vt) )*v*Data.vScale ),
          (int)Math.round( Math.sin( psy-Math.atan2(vr,vt) )*v*Data.vScale ) ), m_arrowSubs); 
  }
	
	/**
	 * Converts the dragged arrow tip (pixels from the satellite) into speed and direction. It
	 * clamps speed to [vMin, vMax], publishes speed and alpha, snaps alpha out of the band near
	 * ±90° and calls setAlpha, which resets vt and vr to a unit vector.
	 */
	private void setVelocity(int vx, int vy) {
		double al;
		v = Math.sqrt(vx*vx + vy*vy)/Data.vScale;
		if( v == 0 ) // the tip is on the satellite: no direction, so the angle stays at the least speed
		{
			setV(Data.vMin);
			publishEvent(Data.evtV_abs,new Double(Data.vMin), m_vSubs);
			return;
		}
		vt = Math.sin(Math.atan2(vx,vy) - psy); // тангенциальная составляющая скорости
		vr = Math.cos(Math.atan2(vx,vy) - psy); // радиальная составляющая скорости
		if( v < Data.vMin )
		{
			double k = Data.vMin / v;
			v = k*v;
			vt = k*vt;
			vr = k*vr;
		}
		else if( v > Data.vMax )
		{
			double k = Data.vMax / v;
			v = k*v;
			vt = k*vt;
			vr = k*vr;
		}
		reCalcAll();
    publishEvent(Data.evtV_abs,new Double(Math.floor(v)), m_vSubs);
    al = Math.round(-Math.atan2(vr,vt)*180/Math.PI);
    publishEvent(Data.evtAlpha,new Double(al), m_alphaSubs);

    al = pushAlphaToNearSide( al );
    
    setAlpha(al);
	}
  
  /**
   * Toggles only Earth's drag handling and the satellite; super.setVisible is never called, so the
   * globe itself stays drawn.
   */
  public final void setVisible(boolean mode) {
  	earthDnD.setVisible(mode);
    m_sat.setVisible(mode);
  }

  public void step()
  {
    // Angular velocity h/r² times the step: phy grows by the angle covered in timeStep seconds, in
    // the direction given by dir.
    phy += sectVel/(dist*dist)*timeConst*dir;
    t += timeStep;
    moveSat( phy );
    publishEvent(Data.evtRealTime,new Double(t));
  }

}
