package daltevex.objava3sim.satellit;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;

import daltevex.controls.CUtil;
import daltevex.objava3.CompositeTextBlock;
import daltevex.objava3.EventSubscriber;
import daltevex.objava3.SimMetaTeXBlock;
import daltevex.objava3.SimWindow;
import daltevex.objava3.more.ReliefDecoration;

/**
*<i>Информационное окно.</i>
*<p>
*  Класс для организации информационного окна. Содержит данные о типе орбиты, периоде обращения и времени полета
*  искусственного спутника Земли.
*</p>
*/

public class OutputBox extends SimWindow implements EventSubscriber{
    /**
     * {@name}
     *Время обращения на орбите в часах.
     */
    private double T = 4.56;
    /**
     * {@name}
     *Время полета в часах.
     */
    private double t;

    /**
     * {@name}
     *Поле текстовой информации, содержащее тип орбиты
     */
    private SimMetaTeXBlock m_orb;
    /**
     * {@name}
     *Поле текстовой информации
     */
    private SimMetaTeXBlock m_aper;
    /**
     * {@name}
     *Поле текстовой информации
     */
    private SimMetaTeXBlock m_motion;
    /**
     * {@name}
     *Поля текстовой информации, содержащие время обращения и время полета спутника.
     */
    private CompositeTextBlock m_Thours, m_tHours;
    /**
     * {@name}
     *Поле текстовой информации
     */
    private SimMetaTeXBlock m_T0, m_T1, m_t1;

    /**
     * {@name}
     *Текстовая строка Часы.
     */
    private final String m_hours = Data.res.getString("hours");
    /**
     * {@name}
     *Текстовая строка с информацией о времени обращения спутника.
     */
    private final String m_T = Data.res.getString("period") + " \\: = \\, ";
    /**
     * {@name}
     *Текстовая строка с информацией о времени полета спутника.
     */
    private final String m_time = Data.res.getString("time");
    /**
     * {@name}
     *Массив всех типов переведенных орбит
     */
    private final String[] m_orbType = {Data.res.getString("Ellipse"),
                                      Data.res.getString("Parabolic"),
                                      Data.res.getString("Hyperbolic")};

    /**
     * Builds the window: the orbit label starts at the first type (ellipse) and the period shows
     * the initial 4.56 h until a "period" event arrives.
     */
    public OutputBox(SimWindow parent, Point refPoint, Dimension size) {
       super(parent, refPoint,size);
       setBkgColor(Color.white);
       new ReliefDecoration(this);
       new SimMetaTeXBlock(this, new Point(5, 5), Data.res.getString("Orbit type"), 1);
       m_orb = new SimMetaTeXBlock(this, new Point(5, 18),"", 1);
       m_orb.setString(m_orbType[0]);
       // Both aperiodic lines start hidden; setT shows them only when the period is not finite.
       m_aper = new SimMetaTeXBlock(this, new Point(5, 65), Data.res.getString("Aperiodic"), 1);
       m_aper.setVisible(false);
       m_motion = new SimMetaTeXBlock(this, new Point(5, 80), Data.res.getString("motion"), 1);
       m_motion.setVisible(false);
       // The period line at y 70 sits between the two aperiodic lines (65 and 80), so setT keeps
       // only one of the two groups visible.
       m_Thours = new CompositeTextBlock(this, new Point(5, 70), m_T, CUtil.fString(T, 2), m_hours , 1);

       m_tHours = new CompositeTextBlock(this, new Point(5,120), m_time, "0.0 ", m_hours, 1);
       subscribe(Data.evtPer,this);
       subscribe(Data.evtOrb, new EventSubscriber(){
            public void receiveEvent(Object event){
                // The "orbit" event must carry an Integer from 0 to 2, indexing m_orbType; any
                // other index throws ArrayIndexOutOfBoundsException.
                int orb = ((Integer) event).intValue();
                m_orb.setString(m_orbType[orb]);
                // Before the window is created only the text is updated; painting waits for
                // creation.
                if (isCreated()){
                    paintAll();
                    flushBuffer();
                }
            }
       });
       subscribe(Data.evtRealTime, new EventSubscriber() {
                  public void receiveEvent(Object event) {
                      // Time arrives in seconds and is shown in hours rounded to two decimals,
                      // e.g. 5400 s gives 1.5 h, shown as "1.50".
                      t = ((Double) event).doubleValue();
                      t /= 3600;
                      t = Math.round(t * 100) / 100.0;
                      m_tHours.setString(CUtil.fString(t, 2));
                      if (isCreated()) {
                          paintAll();
                          flushBuffer();
                      }

                  }
                      });

    }

    /**
     * The "period" event carries a Double in seconds, with positive infinity for an orbit that has
     * no period.
     */
    public void receiveEvent(Object event){
      setT(((Double) event).doubleValue());
    }

    /**
     * Обработка события "period". Смена времени обращения на орбите при переводе спутников на другие орбиты.
     * @param t Переданное время обращения спутника.
     */
    private void setT(double t){
      T = t;
      // Everything is hidden first so that exactly one group, either the period or the aperiodic
      // text, ends up visible.
      m_aper.setVisible(false);
      m_motion.setVisible(false);
      m_Thours.setVisible(false);
      // NaN also fails this test, so it is shown as aperiodic motion.
      if (T < Double.POSITIVE_INFINITY){
        // Example: 16416 s / 3600 = 4.56 h.
        T /= 3600;
        T = Math.round(T*100)/100.0;
        m_Thours.setVisible(true);
        m_Thours.setStringValue(CUtil.fString(T,2));
      }
      else{
        m_aper.setVisible(true);
        m_motion.setVisible(true);
      }
      if (isCreated()){
        paintAll();
        flushBuffer();
      }
    }
}
