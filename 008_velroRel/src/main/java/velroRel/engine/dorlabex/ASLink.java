/*
 * Ties a SelreLia spot to one part attribute; update() shows the observed value as its title, then
 * highlights it.
 */
package velroRel.engine.dorlabex;

import imap.SelreLia;

class ASLink
{
 SelreLia spot;
 UpdatablePart part;
 int attadd=-1;

 public ASLink(SelreLia _spot, UpdatablePart _part, int _address)
 {
  spot = _spot;
  part = _part;
  attadd=_address;
 }		
 public void update()
 { spot.setTitle(""+part.observe(attadd));
	spot.highlight();
 }
}
