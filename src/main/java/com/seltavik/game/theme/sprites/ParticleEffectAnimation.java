/*
 * Starts a particle effect at the centre of each word box whose delusion status is 1, then updates
 * and draws those effects every frame. setParticleEffect picks the effects and sets iceCounter,
 * and both loops in startParticleEffect run only up to that counter, so drawing shows only what
 * the last setParticleEffect call started.
 */
package com.seltavik.game.theme.sprites;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.Array;
import com.seltavik.game.theme.pojo.WordBoxDTO;

public class ParticleEffectAnimation{
	private Batch batch;
	private ParticleEffect[] particleEffectList;
	/**
	 * Index of the last effect taken from particleEffectList; -1 means none, so the draw loops run
	 * zero times.
	 */
	private int iceCounter=-1;
	private Array<ParticleEffect> particleEffectsArray;
	
	public ParticleEffectAnimation(Batch batch,ParticleEffect[] particleEffectList){
		this.batch=batch;
		this.particleEffectList=particleEffectList;
	}
	
	public void setParticleEffect(Array<WordBoxDTO> word) {
		iceCounter=-1;
		particleEffectsArray=new Array<ParticleEffect>();
		for (int i = 0; i < word.size; i++) {
			if(word.get(i).getBrickDelusionStatus()==1){
				iceCounter=iceCounter+1;
				// The nth box with status 1 takes the nth effect in the list, so each call reuses
				// the effects from the start of the list in the same order.
				ParticleEmitter emitter = particleEffectList[iceCounter].getEmitters().first();
				// Box centre, e.g. a box at x=100 with width 80 gives 140.
				float xCord=word.get(i).getWordBoxButton().getX()+word.get(i).getWordBoxButton().getWidth()/2;
				float yCord=word.get(i).getWordBoxButton().getY()+word.get(i).getWordBoxButton().getHeight()/2;
				emitter.setPosition(xCord, yCord);
				particleEffectList[iceCounter].setDuration(20);
				particleEffectList[iceCounter].start();
				particleEffectsArray.add(particleEffectList[iceCounter]);
			}
		}
	}
	
	public void startParticleEffect(float delta){
		// Every effect is updated first, then all are drawn inside one begin/end pair, so the
		// batch opens once per frame.
		for (int i = 0; i <= iceCounter; i++) {
			particleEffectsArray.get(i).update(delta);
		}
		batch.begin();
		for (int i = 0; i <= iceCounter; i++) {
			particleEffectsArray.get(i).draw(batch);
		}
		batch.end();
	}
	
	public void updateparticleEffectPosition(){
		
	}
}
